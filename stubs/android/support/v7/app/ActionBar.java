/*
 * Stand-in for the support library's android.support.v7.app.ActionBar, which no registry here
 * serves. It hands on to the framework's ActionBar.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /**
     * Only setTitle exists here; the library's ActionBar offers far more.
     */
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
