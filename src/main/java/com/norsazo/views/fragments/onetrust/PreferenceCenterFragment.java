/*
 * Shows the consent groups of the consent SDK as switches and saves the user's choice.
 * onViewCreated creates the SDK, builds one switch per group id in SDK order and records each in
 * groupSwitches. All three buttons end in save; confirm first copies every switch except C0001
 * into the SDK. After saving, a MainActivity host may start lorroviaUtils, and the dialog closes.
 */
package com.norsazo.views.fragments.onetrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The consent (cookie) settings: one switch per consent group of the consent SDK, and "allow
 * all", "reject all" and "confirm my choices", each of which saves the consent and closes the
 * dialog. Strictly necessary cookies (C0001) are always on.
 */
public class PreferenceCenterFragment extends DialogFragment {
    /**
     * These strings are handed to saveConsent as the kind of interaction that saved the consent.
     */
    public static final String INTERACTION_ALLOW_ALL = "Preference Center - Allow All";
    public static final String INTERACTION_REJECT_ALL = "Preference Center - Reject All";
    public static final String INTERACTION_CONFIRM = "Preference Center - Confirm";

    /**
     * Created anew on each view creation and null until onViewCreated runs, so confirmChoices and
     * save must not be called earlier.
     */
    public OTPublishersHeadlessSDK sdk;
    /** The switch of each consent group, by group id. */
    public final Map<String, SwitchCompat> groupSwitches = new LinkedHashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, hence onCreate; theme 0 keeps the
        // default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preference_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sdk = new OTPublishersHeadlessSDK(requireContext());
        ((TextView) view.findViewById(R.id.preference_center_title)).setText(text("mainmenu_CookiesSettings"));
        ((TextView) view.findViewById(R.id.preference_center_description)).setText(text("preferencecenter_description"));
        LinearLayout groups = view.findViewById(R.id.preference_center_groups);
        // Cleared so a recreated view holds only its own switches, not those of a destroyed view.
        groupSwitches.clear();
        for (String groupId : OTPublishersHeadlessSDK.GROUP_IDS) {
            SwitchCompat groupSwitch = new SwitchCompat(requireContext());
            groupSwitch.setText(groupTitle(groupId));
            // setTextSize(float) counts in sp, while setPadding counts in pixels.
            groupSwitch.setTextSize(16);
            groupSwitch.setPadding(0, 16, 0, 16);
            // Only a given consent shows as on; "not given yet" shows as off.
            groupSwitch.setChecked(sdk.getConsentStatusForGroupId(groupId) == 1);
            // While disabled, the switch cannot be changed by the user, and confirmChoices also
            // skips this group.
            groupSwitch.setEnabled(!"C0001".equals(groupId));
            groups.addView(groupSwitch, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            groupSwitches.put(groupId, groupSwitch);
        }
        Button allowAll = view.findViewById(R.id.preference_center_allow_all);
        allowAll.setText(text("preferencecenter_allow_all"));
        // Allow all and reject all never read the switches; only the interaction string reaches
        // the SDK.
        allowAll.setOnClickListener(v -> save(INTERACTION_ALLOW_ALL));
        Button rejectAll = view.findViewById(R.id.preference_center_reject_all);
        rejectAll.setText(text("preferencecenter_reject_all"));
        rejectAll.setOnClickListener(v -> save(INTERACTION_REJECT_ALL));
        Button confirm = view.findViewById(R.id.preference_center_confirm);
        confirm.setText(text("preferencecenter_confirm"));
        confirm.setOnClickListener(v -> confirmChoices());
    }

    /** Hands each group's switch to the SDK, then saves. */
    public void confirmChoices() {
        for (Map.Entry<String, SwitchCompat> entry : groupSwitches.entrySet()) {
            if (!"C0001".equals(entry.getKey())) {
                // Every switch's state is sent, whether changed or not, so the SDK ends with what
                // the screen shows for each group but C0001.
                sdk.updatePurposeConsent(entry.getKey(), entry.getValue().isChecked());
            }
        }
        save(INTERACTION_CONFIRM);
    }

    /**
     * Saves the consent with the SDK under the interaction and closes the dialog. The choice
     * applies at once: with consent given, the feedback tool starts (as at a start of the app).
     */
    public void save(String interaction) {
        sdk.saveConsent(interaction);
        // Any other host, or none when getActivity is null, only saves and closes.
        if (getActivity() instanceof com.norsazo.views.activities.MainActivity) {
            com.norsazo.views.activities.MainActivity activity = (com.norsazo.views.activities.MainActivity) getActivity();
            if (activity.consentManager.isAccepted()) {
                activity.lorroviaUtils.initialize();
            }
        }
        // Closing comes last, after the SDK call and the start-up, so the fragment is still
        // attached while getActivity is read.
        dismiss();
    }

    private String groupTitle(String groupId) {
        // C0003 takes its title from its own key; every other id builds one, so C0002 reads
        // "preferencecenter_group_C0002".
        if ("C0003".equals(groupId)) {
            return text("functional_cookies_Title");
        }
        return text("preferencecenter_group_" + groupId);
    }

    private String text(String key) {
        return MarketTexts.getText(getContext(), key);
    }
}
