/*
 * Fills PaintEstimateFragment once a colour's articles arrive and splits the needed litres into
 * packs. With kind 0, accept stores the articles in productArticles and shows the chosen colour.
 * It then asks the fragment for the litres its totalArea and product need and passes them with the
 * articles to packsFor. The result becomes one text row per size and decides whether the list, its
 * indicator and the primary action show. Kind 1 only reveals the add-to-cart progress that
 * AddToCartObserver later hides.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.entity.sku.Article;
import com.norsazo.utils.NumberAndShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Results for PaintEstimateFragment. Kind 0: the articles of the chosen colour; the packs that
 * hold the estimated litres are shown and kept for adding to the cart. Kind 1: an add-to-cart
 * request has started, so its progress view shows.
 */
public final class PaintEstimateConsumer implements io.reactivex.functions.Consumer<Object> {
    public final PaintEstimateFragment fragment;
    public final int kind;

    public PaintEstimateConsumer(PaintEstimateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Any kind other than 1 treats the value as the article list, cast without a check.
        if (kind == 1) {
            fragment.binding.addToCartLayout.getRoot().setVisibility(View.VISIBLE);
            fragment.binding.addToCartLayout.progressView.setVisibility(View.VISIBLE);
            return;
        }
        List<Article> articles = (List<Article>) value;
        fragment.productArticles = articles;
        fragment.binding.chooseColorView.setVisibility(View.GONE);
        fragment.binding.selectedColorView.setVisibility(View.VISIBLE);
        fragment.binding.selectedColorView.setBackgroundColor(fragment.colorRgbHexCode);
        // Without a selected colour object the stored name is shown and the info line is blank.
        fragment.binding.colorNameText.setText(fragment.selectedColor != null
                ? fragment.selectedColor.getPrimaryLabel() : fragment.selectedColorName);
        fragment.binding.colorInfoText.setText(fragment.selectedColor != null
                ? fragment.selectedColor.getSecondaryLabel() : "");
        fragment.updateTextColor(fragment.colorRgbHexCode);
        HashMap<Double, Pair<String, Integer>> packs = packsFor(
                fragment.calculateLitresNeeded(fragment.totalArea, fragment.product), articles);
        // One row per pack size, largest first, e.g. "1 x 5 L" and "1 x 2,5 L"; no packs (no articles)
        // hides the list and its indicator.
        ViewGroup rows = (ViewGroup) fragment.binding.articlesView;
        rows.removeAllViews();
        // The HashMap keeps no order; a TreeMap copy read in descending key order sorts the rows
        // by size.
        for (Map.Entry<Double, Pair<String, Integer>> entry : new TreeMap<>(packs).descendingMap().entrySet()) {
            TextView row = new TextView(rows.getContext());
            row.setText(entry.getValue().second + " x " + NumberAndShareUtils.toLocaleDecimal(fragment.getContext(),
                    NumberAndShareUtils.roundToTwoDecimals(entry.getKey())) + " L");
            rows.addView(row);
        }
        int visibility = packs.isEmpty() ? View.GONE : View.VISIBLE;
        fragment.binding.articlesView.setVisibility(visibility);
        fragment.binding.articlesIndicator.setVisibility(visibility);
        fragment.binding.primaryActionView.setEnabled(!packs.isEmpty());
    }

    /**
     * The packs that hold the litres with the least paint left over: as many of the largest packs
     * as fit, then of each smaller size, and one smallest pack for what remains. For 7.3 litres
     * and packs of 10, 5 and 2.5 litres that is 1 x 5 and 1 x 2.5. Keyed by pack size, each with
     * its article number and count; the first article of a size is used.
     */
    public static HashMap<Double, Pair<String, Integer>> packsFor(double litres, List<Article> articles) {
        TreeMap<Double, String> sizes = new TreeMap<>();
        for (Article article : articles) {
            // Articles without a positive pack size are left out.
            if (article.getPackSizeInLitres() > 0 && !sizes.containsKey(article.getPackSizeInLitres())) {
                sizes.put(article.getPackSizeInLitres(), article.getArticleNumber());
            }
        }
        HashMap<Double, Pair<String, Integer>> packs = new HashMap<>();
        // !(litres > 0) also rejects NaN, since any comparison with NaN is false; no sizes or no
        // litres give an empty map.
        if (sizes.isEmpty() || !(litres > 0)) {
            return packs;
        }
        double remaining = litres;
        for (Double size : new ArrayList<>(sizes.descendingKeySet())) {
            // A small tolerance keeps 7.5 litres at exactly 3 x 2.5 despite rounding.
            int count = (int) Math.floor(remaining / size + 1e-9);
            if (count > 0) {
                packs.put(size, new Pair<>(sizes.get(size), count));
                remaining -= count * size;
            }
        }
        // For 4 litres with only 2.5-litre packs, one pack leaves 1.5, so the count of that size
        // rises to 2. For 12 litres with packs of 10, 5 and 2.5, 1 x 10 leaves 2, which adds 1 x
        // 2.5.
        if (remaining > 1e-9) {
            Double smallest = sizes.firstKey();
            Pair<String, Integer> pack = packs.get(smallest);
            packs.put(smallest, new Pair<>(sizes.get(smallest), pack == null ? 1 : pack.second + 1));
        }
        return packs;
    }
}
