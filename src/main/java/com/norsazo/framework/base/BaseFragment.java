// LOCAL PLACEHOLDER (uncommitted): core writes this class.
package com.norsazo.framework.base;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
}
