/*
 * Gives every binding class a ViewDataBinding that carries no variables and no observed fields.
 * Subclasses only look up their views after this constructor has stored the binding on its root.
 * The overrides make every data binding step do nothing.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Common part of the app's binding classes: their layouts bind no variables, so each binding
 * only finds its views in the root that {@link com.norsazo.DataBinderMapperImpl} hands it.
 */
public abstract class BaseBinding extends ViewDataBinding {

  protected BaseBinding(View root, DataBindingComponent component) {
    // Zero observed local fields, since no layout here binds observable data.
    super(component, root, 0);
    // The mapper has read the layout tag; the root keeps only the binding.
    root.setTag(null);
    // Stores this binding on its root view.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // No variable is accepted, so any setVariable call reports false.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending, so executePendingBindings has no work to do.
    return false;
  }
}
