/*
 * ContainerFragment.refresh checks for this type before the idea listener.
 */
package com.norsazo.framework.base;

/**
 * A child screen that can load its content again (the tab root asks it to, see MenuItemClickListener).
 */
public interface ReloadableFragment {
    void reload();
}
