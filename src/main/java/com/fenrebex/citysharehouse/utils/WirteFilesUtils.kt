/*
 * Debug-only logger that appends timestamped tag and value records to a text file under a
 * cityshare folder on external storage, named after name; it writes nothing unless IS_DEBUG is set
 * to true.
 */
package com.fenrebex.citysharehouse.utils

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat

class WirteFilesUtils {
    companion object {
        private val formatter = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
        /**
         * Defaults to false, so every write is skipped until a caller turns it on.
         */
        var IS_DEBUG=false
        fun writeServerData(name: String?, tag: String?, value: String?) {
            if(!IS_DEBUG){
                return
            }
            // A null name gives the file name null.txt.
            val file= "$name.txt"
            val sdPath = Environment.getExternalStorageDirectory().path + "/cityshare/"
            val sdf = File(sdPath)
            if (!sdf.exists()) {
                sdf.mkdirs()
            }
            val date = System.currentTimeMillis()
            // A null value is written as an empty string, while a null tag prints as null.
            val string=
                StringBuilder()
                    .append("\n***************************\n")
                    .append(formatter.format(date) + "\n")
                    .append("tag:$tag\n")
                    .append("value:${value?:""}").toString()
            // Append mode keeps earlier records, and use closes the stream even if write throws.
            FileOutputStream(sdPath+file, true).use { it ->
                it.write(string.toByteArray())
            }
        }

    }

}
