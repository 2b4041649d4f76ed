/*
 * Plain bean used by the JSON test, holding an index, a name and an optional child of the same
 * type.
 */
package com.obdeno.qbaobei.mvp.view;

class TestTaskBean {
    final InfoTaskTestActivity activity;
    int index;
    private String name;
    TestTaskBean child;

    TestTaskBean(InfoTaskTestActivity activity) {
        this.activity = activity;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setChild(TestTaskBean child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }
}
