package a.a.a.a.b.f;

import android.view.View;

import com.norsazo.adapters.GoldenQuestionsAdapter;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.views.fragments.GoldenQuestionsFragment;
import com.norsazo.views.fragments.GoldenQuestionsSubmitListener;
import com.norsazo.views.fragments.VisualizerFragment;

/**
 * App code under an R8 name: click listeners by kind, with a value. Kind 10: "OK" in the
 * visualizer's camera rationale dialog closes it and asks for the camera permission again
 * (request 200). (Kind 8, the golden questions' submit, belongs with GoldenQuestionsFragment.)
 */
public final class i0 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    public i0(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            GoldenQuestionsFragment fragment = (GoldenQuestionsFragment) target;
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            fragment.viewModel.submit(new GoldenQuestionsSubmitListener(fragment, (GoldenQuestionsAdapter) value));
        } else if (kind == 10) {
            VisualizerFragment fragment = (VisualizerFragment) target;
            ((BaseAction) value).dismiss();
            fragment.requestPermissions(fragment.permissions, 200);
        }
    }
}
