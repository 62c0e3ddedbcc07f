/*
 * Scans one dex or zip file for class names under the ARouter routes package and adds each match
 * to a shared set; it is meant to run on a worker thread. Several scanners can share one set and
 * one CountDownLatch, and the set must accept concurrent adds when they run in parallel. Each run
 * counts the latch down once, even after an error, so a waiting thread can await all scanners.
 */
package obnerix;

import android.util.Log;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

final class DexRouteScanner implements Runnable {

    final String dexPath;
    final String packagePrefix;
    final Set classNames;
    final CountDownLatch doneSignal;

    @Override
    public void run() {
        DexFile file = null;
        try {
            // Zip archives go through DexFile.loadDex, which needs an output path for the
            // optimized dex; here that path is the input path with .tmp appended.
            if (dexPath.endsWith(".zip"))
                file = DexFile.loadDex(dexPath, (new StringBuilder(dexPath)).append(".tmp").toString(), 0);
            else
                file = new DexFile(dexPath);
            for (Enumeration<String> enumeration = file.entries(); enumeration.hasMoreElements(); ) {
                String entry = enumeration.nextElement();
                // Plain prefix match on the fully qualified class name.
                if (entry.startsWith(packagePrefix)) {
                    classNames.add(entry);
                }
            }

        } catch (Throwable throwable) {
            // Any failure is logged and swallowed; entries added before the failure stay in the
            // set.
            Log.e("ARouter", "Scan map file in dex files made error.", throwable);

        } finally {
            if (file != null) {
                // Errors from close are ignored so that the latch countdown below still runs.
                try {
                    file.close();
                } catch (Throwable throwable1) {
                }
            }
            doneSignal.countDown();
        }
    }

    DexRouteScanner(String dexPath, Set classNames, CountDownLatch doneSignal) {
        this.dexPath = dexPath;
        packagePrefix = "com.alibaba.android.arouter.routes";
        this.classNames = classNames;
        this.doneSignal = doneSignal;
    }

}
