/*
 * Handles a tap in the relation list in one of two ways. When setRelationship and isNoNet are both
 * true, it sends the chosen relation's id and name to the server through the presenter. Otherwise
 * it returns the choice to the caller as a Relation extra and finishes. The tapped position is
 * stored and the row marked selected first, so both paths use the same item.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Relation;

class ChooseRelationItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseRelationshipActivity activity;

    ChooseRelationItemClickListener(ChooseRelationshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position;
        view.setSelected(true);
        // Both flags must be true; if either is false, the result goes back through setResult with
        // RESULT_OK instead.
        if ((activity).setRelationship && activity.isNoNet){
            GetRelationListReturn rel = activity.adapter.getItem(position);
            activity.relationshipPresenter.setRelation(String.valueOf(activity.userId), String.valueOf(rel.getId()), rel.getName());
        }else{
            Intent intent = new Intent();
            Relation relation = new Relation();
            // The item is read through selectedPosition, which equals position as set above.
            relation.setRelationName(activity.adapter.getItem(activity.selectedPosition).getName());
            relation.setRelationId(activity.adapter.getItem(activity.selectedPosition).getId());
            intent.putExtra(IntentKey.RELATIONSHIP.key, relation);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
