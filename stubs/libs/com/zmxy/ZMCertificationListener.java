/* Stand-in for the Zhima (Sesame) face certification SDK (com.zmxy), which no registry serves: the result callback. */
package com.zmxy;

public interface ZMCertificationListener {
    void onFinish(boolean isCancelled, boolean isComplete, int errorCode);
}
