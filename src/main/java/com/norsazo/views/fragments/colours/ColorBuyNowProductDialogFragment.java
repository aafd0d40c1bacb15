/*
 * Builds a confirmation dialog offering a tester of a colour. newInstance stores the colour and
 * the product as parcelables under fixed keys, and onCreate reads them back. onCreateDialog fills
 * a custom alert layout whose title and button texts come from market text keys. The buy button is
 * hidden when there is no product, so openTesterProduct can only be reached when a product is
 * present. It then also reads the colour's uid, so a colour is needed too.
 */
package com.norsazo.views.fragments.colours;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.ProductCommonFragment;

/**
 * "Buy a tester" of a colour: names the colour and the tester product; the confirm button opens
 * the product with the colour chosen. Without a tester product only the colour is named.
 */
public class ColorBuyNowProductDialogFragment extends DialogFragment {

    /**
     * Used as the tag by whoever shows the dialog, and unique because it is the class name.
     */
    public static final String TAG = ColorBuyNowProductDialogFragment.class.getName();

    public Color color;
    public Products products;

    /**
     * The values travel in the arguments bundle rather than only the public fields, because
     * Android keeps fragment arguments across recreation and onCreate restores the fields from
     * them.
     */
    public static ColorBuyNowProductDialogFragment newInstance(Color color, Products products) {
        ColorBuyNowProductDialogFragment fragment = new ColorBuyNowProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("color_model", color);
        bundle.putParcelable("product_model", products);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            color = getArguments().getParcelable("color_model");
            products = getArguments().getParcelable("product_model");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.layout_custom_alert_dialog, null);
        TextView title = view.findViewById(R.id.txt_title);
        TextView message = view.findViewById(R.id.txt_dia);
        Button buyButton = view.findViewById(R.id.btn_yes);
        Button cancelButton = view.findViewById(R.id.btn_no);
        title.setText(MarketTexts.getText(getContext(), "key_colour_buyTester"));
        // A null colour shows an empty name rather than failing.
        String colourName = color != null ? color.getPrimaryLabel() : "";
        // With a product the message has two lines, for example the colour name, a line break,
        // then the product name. Without a product it is the colour name alone.
        message.setText(products != null ? colourName + "\n" + products.getName() : colourName);
        buyButton.setText(MarketTexts.getText(getContext(), "key_colour_buyTesterColour"));
        // Hiding the button removes the only path to openTesterProduct when products is null.
        buyButton.setVisibility(products != null ? View.VISIBLE : View.GONE);
        buyButton.setOnClickListener(v -> openTesterProduct());
        cancelButton.setText(MarketTexts.getText(getContext(), "web_cancelbutton"));
        cancelButton.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    /** The tester product opens with the colour chosen, as the colour detail's tester button does. */
    public void openTesterProduct() {
        Bundle params = new Bundle();
        // Requires both products and color to be non-null, since both are dereferenced here
        // without checks.
        params.putString("product_key", products.getProductId());
        params.putString("color_key", color.getUid());
        params.putBoolean("isFromColorDetail", true);
        // The activity is fetched while the dialog is still attached and is used after dismiss().
        // The cast requires the host to be MainActivity.
        MainActivity activity = (MainActivity) requireActivity();
        dismiss();
        activity.pushFragment(ProductCommonFragment.newInstance(params));
    }
}
