/*
 * Groups a gift type code with a list of gift entries and a list of integer positions. The two
 * lists are held independently, and nothing checks that their sizes match.
 */
package com.pelnonor.baseswago.model.live.gift;

import java.util.List;

public class GiftAllModel {

    private int gift_type;
    private List<GiftModel> data;
    private List<Integer> position;

    public List<GiftModel> getData() {
        return data;
    }

    public int getGift_type() {
        return gift_type;
    }

    public List<Integer> getPosition() {
        return position;
    }

    public void setData(List<GiftModel> data) {
        this.data = data;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public void setPosition(List<Integer> position) {
        this.position = position;
    }
}
