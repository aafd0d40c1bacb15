package a.a.a.a.b.f;

import android.view.View;

import com.norsazo.framework.base.BaseAction;
import com.norsazo.views.fragments.VisualizerFragment;

/**
 * App code under an R8 name: click listeners by kind, with a value. Kind 6: "Cancel" in the
 * visualizer's camera rationale dialog closes it and leaves the visualizer.
 */
public final class g implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    public g(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        ((BaseAction) value).dismiss();
        ((VisualizerFragment) target).navigateBack();
    }
}
