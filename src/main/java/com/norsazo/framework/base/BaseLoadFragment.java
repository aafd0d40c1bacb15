package com.norsazo.framework.base;

/**
 * A screen that loads its content and can load it again (retry).
 */
public abstract class BaseLoadFragment extends BaseFragment implements ReloadableFragment {
}
