/*
 * Binds a menu item click to a public method, looked up by name on a target object. The lookup
 * happens once, in the constructor, and each click calls the stored Method reflectively on the
 * same target.
 */
package ui;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAM_TYPES = new Class[]{MenuItem.class};
    public final Object target;
    public final Method method;

    /**
     * getMethod finds only public methods, inherited ones included, that take exactly one
     * MenuItem. Any lookup failure becomes an InflateException naming the method and class, with
     * the original error as its cause.
     */
    public MenuItemClickHandler(String name, Object target) {
        this.target = target;
        Class<?> targetClass = target.getClass();
        try {
            this.method = targetClass.getMethod(name, PARAM_TYPES);
        } catch (Exception e) {
            InflateException ex = new InflateException("Couldn't resolve menu item onClick handler " + name + " in class " + targetClass.getName());
            ex.initCause(e);
            throw ex;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            // Only a primitive boolean return decides the result; a void or Boolean-object return
            // counts as handled and yields true. Reflection errors and exceptions thrown by the
            // handler come back as RuntimeException.
            if (this.method.getReturnType() == Boolean.TYPE) {
                return ((Boolean) this.method.invoke(this.target, menuItem)).booleanValue();
            }
            this.method.invoke(this.target, menuItem);
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
