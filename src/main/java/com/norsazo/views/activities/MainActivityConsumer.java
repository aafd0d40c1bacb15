/*
 * Handles one emitted value in one of three ways chosen by type, casting target, extra and the
 * value to the types that case expects. Type 0 builds the activity's navigation menu controller
 * from a brand list. Type 1 hands the loaded idea names, together with the given name, to an idea
 * dialog. Any other type records a renamed idea on the dialog.
 */
package com.norsazo.views.activities;

import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.NavigationMenuController;
import com.norsazo.views.fragments.myideas.IdeaDialogFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MainActivityConsumer implements Consumer {
    public final int type;
    public final Object target;
    public final Object extra;

    public MainActivityConsumer(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object value) {
        Boolean updated;
        switch(this.type){
            case 0:
                MainActivity mainActivity = (MainActivity)this.target;
                NavigationView navigationView = (NavigationView)this.extra;
                List<Brand> brandList = (List)value;
                // Only the first brand's name is used, falling back to an empty string when the
                // list is null or empty or that name is null.
                String brandName = "";
                if (brandList != null && brandList.size() > 0) {
                    brandName = brandList.get(0).getName();
                }

                if (brandName == null) {
                    brandName = "";
                }

                mainActivity.navigationMenuController = new NavigationMenuController(navigationView, mainActivity, mainActivity, brandName);
                break;
            case 1:
                IdeaDialogFragment dialogFragment = (IdeaDialogFragment)this.target;
                String ideaName = (String)this.extra;
                List<MyIdeaName> myIdeaNames = (List)value;
                dialogFragment.onIdeaNamesLoaded(ideaName, myIdeaNames);
                break;
            default:
                dialogFragment = (IdeaDialogFragment)this.target;
                MyIdeaName myIdeaName = (MyIdeaName)this.extra;
                updated = (Boolean)value;
                // The dialog's ideaName changes only when the update reports true; otherwise it
                // keeps its old name.
                if(updated){
                    dialogFragment.ideaName = myIdeaName.getIdeaName();
                }
        }

    }
}
