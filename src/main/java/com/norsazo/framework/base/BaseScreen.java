/*
 * Abstract screen whose subclasses must supply onScreenAction; it inherits BaseFragment's back
 * handling.
 */
package com.norsazo.framework.base;

/**
 * A screen with one main action, run when its action view is tapped.
 */
public abstract class BaseScreen extends BaseFragment {

    public abstract void onScreenAction();
}
