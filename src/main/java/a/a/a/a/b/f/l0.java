package a.a.a.a.b.f;

import android.app.Dialog;
import android.view.View;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.RgbColorUtils;

/**
 * App code under an R8 name: click listeners by kind, with a value. Kind 8: a tap on the colour
 * detail swatch shows the colour (value: its rgb) over the whole screen; a tap closes it.
 */
public final class l0 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    public l0(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View colourView = new View(view.getContext());
        colourView.setBackgroundColor(android.graphics.Color.parseColor(RgbColorUtils.toHexColor((String) value)));
        colourView.setOnClickListener(v -> {
            dialog.dismiss();
            DialogRegistry.getInstance().unregister(dialog);
        });
        dialog.setContentView(colourView);
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
    }
}
