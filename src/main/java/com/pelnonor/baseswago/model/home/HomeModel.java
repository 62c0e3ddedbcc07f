/*
 * Holds one page of moments: a count kept as text and a list of MomentModel items, both stored and
 * returned as given with no checks.
 */
package com.pelnonor.baseswago.model.home;

import com.pelnonor.baseswago.model.MomentModel;

import java.util.List;

public class HomeModel {
    private String count;
    private List<MomentModel> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MomentModel> getList() {
        return list;
    }

    public void setList(List<MomentModel> list) {
        this.list = list;
    }
}
