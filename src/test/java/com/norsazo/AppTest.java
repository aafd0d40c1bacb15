/*
 * Base for Robolectric tests that resets process-wide state between tests. Before each test it
 * sends RxJava's io scheduler to a fresh thread pool and clears the cached
 * AndroidViewModelFactory. After each test it waits for that pool, restores RxJava's defaults and
 * walks the app's compiled classes on disk, setting their non-final static fields to null, false
 * or zero.
 */
package com.norsazo;

import org.junit.After;
import org.junit.Before;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Base of the Robolectric tests: each test gets a new application, while the app's classes keep
 * their static state (singletons bound to the previous application, load flags). After each test,
 * the background work it started is awaited and the non-final static fields of the app's classes
 * are cleared, as at a new start of the app.
 */
public abstract class AppTest {

  private ExecutorService io;

  @Before
  public void trackBackgroundWork() throws Exception {
    io = Executors.newCachedThreadPool();
    // Rx io work now runs on io, so clearAppStatics can wait for it before the statics are
    // cleared.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
    // AndroidX keeps the first AndroidViewModelFactory, holding a previous test's application.
    Field shared = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    shared.setAccessible(true);
    shared.set(null, null);
  }

  @After
  public void clearAppStatics() throws Exception {
    // shutdown refuses new tasks; awaitTermination then waits up to 30 s for running ones and
    // simply returns on timeout.
    io.shutdown();
    io.awaitTermination(30, TimeUnit.SECONDS);
    RxJavaPlugins.reset();
    // Only directory roots are walked; classes packed in jars keep their statics.
    for (URL root : Collections.list(AppTest.class.getClassLoader().getResources("com/norsazo"))) {
      if ("file".equals(root.getProtocol())) {
        clear(new File(root.toURI()), "com.norsazo");
      }
    }
  }

  private static void clear(File dir, String pkg) throws Exception {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      String name = file.getName();
      if (file.isDirectory()) {
        clear(file, pkg + "." + name);
      } else if (name.endsWith(".class") && !name.contains("Test")) {
        Class<?> type;
        try {
          // Drops the 6 characters of ".class": "Foo$Bar.class" under com/norsazo/x becomes
          // com.norsazo.x.Foo$Bar; initialize is false, so no static initializer runs just for
          // this.
          type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false,
              AppTest.class.getClassLoader());
        } catch (Throwable notLoadable) {
          continue;
        }
        for (Field field : type.getDeclaredFields()) {
          int modifiers = field.getModifiers();
          // Final fields keep their values.
          if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.isSynthetic()) {
            field.setAccessible(true);
            Class<?> fieldType = field.getType();
            // Each primitive type gets a zero of its own type because Field.set won't narrow: a
            // boxed int 0 is refused by a short field.
            field.set(null, !fieldType.isPrimitive() ? null : fieldType == boolean.class ? (Object) false
                : fieldType == long.class ? (Object) 0L : fieldType == int.class ? (Object) 0
                : fieldType == double.class ? (Object) 0d : fieldType == float.class ? (Object) 0f
                : fieldType == short.class ? (Object) (short) 0 : fieldType == char.class ? (Object) '\0'
                : (Object) (byte) 0);
          }
        }
      }
    }
  }
}
