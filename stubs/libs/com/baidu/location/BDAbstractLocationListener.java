/* Stand-in for the Baidu location SDK (com.baidu.location): the listener base class; it receives the fixes of a LocationClient. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
