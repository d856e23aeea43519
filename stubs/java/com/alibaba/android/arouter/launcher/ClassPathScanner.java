// Part of the stand-in for ARouter (com.alibaba:arouter-api): finds the app's annotated classes on its class path,
// in place of ARouter's generated route table.
package com.alibaba.android.arouter.launcher;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Lists the class files under some package roots (directories or jars, as the class loader's resources name them),
 * keeps those whose bytes hold the descriptor of one of the wanted annotations, and loads only those.
 */
final class ClassPathScanner {

    private static final String TAG = "ARouter";

    private final ClassLoader loader;
    private final List<byte[]> descriptors = new ArrayList<>();

    ClassPathScanner(ClassLoader loader, List<Class<? extends Annotation>> annotations) {
        this.loader = loader;
        for (Class<? extends Annotation> a : annotations) {
            String descriptor = "L" + a.getName().replace('.', '/') + ";";
            descriptors.add(descriptor.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The classes under {@code roots} (e.g. "com/app") that mention one of the annotations, by class name. */
    List<Class<?>> scan(String... roots) {
        // sorted by name so that the result does not depend on the order of the file system or the class path
        Set<String> candidates = new TreeSet<>();
        for (String root : roots) {
            Enumeration<URL> urls;
            try {
                urls = loader.getResources(root);
            } catch (IOException e) {
                Log.w(TAG, "cannot list " + root, e);
                continue;
            }
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try {
                    if ("file".equals(url.getProtocol())) {
                        scanDirectory(new File(url.toURI()).toPath(), root, candidates);
                    } else if ("jar".equals(url.getProtocol())) {
                        scanJar(url, root, candidates);
                    } else {
                        Log.w(TAG, "cannot list " + url);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "cannot list " + url, e);
                }
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : candidates) {
            try {
                found.add(Class.forName(name, false, loader));
            } catch (Throwable e) {
                Log.w(TAG, "cannot load " + name + ": " + e);
            }
        }
        return found;
    }

    private void scanDirectory(Path dir, String root, Set<String> candidates) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String relative = dir.relativize(file).toString().replace(File.separatorChar, '/');
                if (relative.endsWith(".class") && Files.isRegularFile(file)) {
                    consider(root + "/" + relative, Files.readAllBytes(file), candidates);
                }
            }
        }
    }

    private void scanJar(URL url, String root, Set<String> candidates) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setUseCaches(false);
        try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(root + "/") && name.endsWith(".class") && !entry.isDirectory()) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        consider(name, readAll(in), candidates);
                    }
                }
            }
        }
    }

    private void consider(String resourceName, byte[] bytes, Set<String> candidates) {
        for (byte[] descriptor : descriptors) {
            if (indexOf(bytes, descriptor) >= 0) {
                String className = resourceName.substring(0, resourceName.length() - ".class".length()).replace('/', '.');
                candidates.add(className);
                return;
            }
        }
    }

    private static int indexOf(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0, last = haystack.length - needle.length; i <= last; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
