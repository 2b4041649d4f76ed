/*
 * Shows a single-choice list of relationships loaded by a RelationPresenter and returns the picked
 * one to the caller. start launches the subclass ChooseRelationshipActivity_ for a result and
 * passes the current relation, a user id and a flag. initTitleBar reads those extras, wires the
 * adapter and starts the load, and showRelations then marks the row that matches the incoming
 * relation. onRelationsEmpty packs the row at selectedPosition into a RESULT_OK intent, and a
 * RESULT_OK for request code 122 reloads the list.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Relation;
import com.obdeno.qbaobei.mvp.presenter.RelationPresenter;
import com.obdeno.qbaobei.view.recyclerview.adapter.ChooseRelationshipAdapter;

import java.util.List;

public class ChooseRelationshipActivity  extends BaseActivity implements RelationListView {

    RelationPresenter relationshipPresenter;

    /**
     * Extra key for the flag read into isNoNet, which defaults to true when the extra is absent.
     */
    private static String noNetKey="is_no_net";

    /**
     * The context must be an Activity, because the result request goes through a cast. The target
     * is the subclass, which binds the list view before initTitleBar runs.
     */
    public static void start(Context context, Relation relation,int userId,int requestCode,boolean isNoNet) {
        Intent intent = new Intent(context, ChooseRelationshipActivity_.class);
        intent.putExtra(IntentKey.RELATIONSHIP.key,relation);
        intent.putExtra(IntentKey.USER_ID.key,userId);
        intent.putExtra(noNetKey,isNoNet);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    android.widget.ListView listView;

    private Relation relation;

    @Override
    public void showRelations(List<GetRelationListReturn> relations) {
        // For a relation id other than 199, the first row whose id and name both equal the
        // relation's wins and the loop stops. For 199 the loop keeps going, so the last row with
        // that name wins. With no relation or no match, selectedPosition keeps its earlier value,
        // which is 0 on the first load.
        if(ValidationUtils.isNotEmpty(relations)){
            for (int i = 0; i < relations.size(); i++) {
                if(relation != null){
                    if(relation.getRelationId() == 199){  // 199: 只按名称匹配
                        if(relations.get(i).getName().equals(relation.getRelationName())){
                            selectedPosition = i;
                        }
                    }else if(relations.get(i).getId() == relation.getRelationId() && relations.get(i).getName().equals(relation.getRelationName())){
                        selectedPosition = i;
                        break;
                    }
                }
            }
        }

        // The adapter gets the new rows and the chosen position together, and one full refresh
        // redraws both.
        adapter.setRelations(relations);
        adapter.setDefaultPosition(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRelationsEmpty() {
        // The fresh Relation carries only the name and id of the row at selectedPosition, so the
        // adapter must already hold that row when this runs.
        Intent intent = new Intent();
        Relation relation = new Relation();
        relation.setRelationName(adapter.getItem(selectedPosition).getName());
        relation.setRelationId(adapter.getItem(selectedPosition).getId());
        intent.putExtra(IntentKey.RELATIONSHIP.key, relation);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void initTitleBar()
    {
        titleBar.setCenterTitle(getResources().getString(R.string.title_choose_relationship));
        titleBar.setRightTextView("添加关系").setOnClickListener(new ChooseRelationAddClickListener(this));

        // Missing extras fall back to a null relation, user id 0, and true for both flags.
        if(getIntent() != null){
            relation = (Relation)getIntent().getSerializableExtra(IntentKey.RELATIONSHIP.key);
            userId = getIntent().getIntExtra(IntentKey.USER_ID.key,0);
            setRelationship = getIntent().getBooleanExtra("setRelationship",true);
            isNoNet = getIntent().getBooleanExtra(noNetKey,true);
        }
        // The adapter is attached before loading starts, because showRelations writes the results
        // into it.
        adapter = new ChooseRelationshipAdapter(this);
        listView.setAdapter(adapter);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        relationshipPresenter = new RelationPresenter(this);
        relationshipPresenter.loadRelationList();

        listView.setOnItemClickListener(new ChooseRelationItemClickListener(this));
    }

    ChooseRelationshipAdapter adapter;

    boolean setRelationship = true;
    int userId;

    protected int selectedPosition = 0;


    boolean isNoNet = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request code 122 triggers a reload; other results are
        // ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == 122){
            relationshipPresenter.loadRelationList();
        }
    }
}
