/*
 * Callbacks that hand a relation list to the view, or signal separately that there are no
 * relations.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;

import java.util.List;

public interface RelationListView extends TaskKeyProvider {
    void showRelations(List<GetRelationListReturn> relations);

    void onRelationsEmpty();
}
