package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Shared steps of the store/customer tests: the company-owner tests' helper Emp (empty stand-ins, a signed-in
 * user called Dono, the tree, taps), reached by reflection since Emp is package-private in empresadono.
 */
final class EC {

    private EC() {
    }

    /** Runs Emp's static method of that name and number of arguments. */
    @SuppressWarnings("unchecked")
    private static <T> T emp(String name, Object... args) {
        try {
            for (Method m : Class.forName("com.alrato.santos.clevison.alrato.empresadono.Emp").getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return (T) m.invoke(null, args);
                }
            }
            throw new NoSuchMethodError("Emp." + name);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static String dono() {
        return emp("dono");
    }

    static void idle() {
        emp("idle");
    }

    static void put(String path, Object value) {
        emp("put", path, value);
    }

    static Object get(String path) {
        return emp("get", path);
    }

    static Map<String, Object> node(String path) {
        return emp("node", path);
    }

    static Map<String, Object> map(Object... kv) {
        return emp("map", (Object) kv);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return emp("open", cls, intent);
    }

    static <T extends Activity> T open(Class<T> cls) {
        return emp("open", cls);
    }

    static Intent next(Class<? extends Activity> expected) {
        return emp("next", expected);
    }

    static void type(Activity activity, int id, String text) {
        emp("type", activity, id, text);
    }

    static void click(Activity activity, int id) {
        emp("click", activity, id);
    }

    static void tapRow(Activity activity, int recyclerId, int position) {
        emp("tapRow", activity, recyclerId, position);
    }

    static void longPressRow(Activity activity, int recyclerId, int position) {
        emp("longPressRow", activity, recyclerId, position);
    }

    /** Picks picture n in the gallery for the image view that opens the picker. */
    static void foto(Activity tela, int imagem, int n) {
        emp("foto", tela, imagem, n);
    }
}
