// Plain stand-in for the host's class manager: loads optional classes through this class's loader.
package com.tf.common.manager;

public final class ClassManager {

    private static final ClassManager INSTANCE = new ClassManager();

    private ClassManager() {
    }

    public static ClassManager getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassNotFoundException when the class is not on the class path, which callers read as
     * "not available".
     */
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name, false, ClassManager.class.getClassLoader());
    }
}
