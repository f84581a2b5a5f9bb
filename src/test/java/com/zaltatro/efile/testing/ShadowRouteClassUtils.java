/*
 * Robolectric shadow for ARouter's ClassUtils that replaces getFileNameByPackageName: it asks the
 * class loader for every directory holding the package path and lists the .class files directly
 * inside each one as fully qualified names. It applies only where Robolectric is configured to use
 * this shadow.
 */
package com.zaltatro.efile.testing;

import android.content.Context;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route tables by scanning the APK's dex files, which a JVM has not:
 * under Robolectric the package's classes are listed from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowRouteClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // The package name becomes a path, com.a.b giving com/a/b; several class-path roots may
        // hold it, and their names are merged into one set, so duplicates collapse.
        Enumeration<URL> dirs = ShadowRouteClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only plain directories are read; packages inside jar files give no names.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.getName().endsWith(".class")) {
                    // Only files directly in the directory are listed, not subpackages; Foo.class
                    // becomes packageName.Foo.
                    names.add(packageName + "." + f.getName().replace(".class", ""));
                }
            }
        }
        return names;
    }
}
