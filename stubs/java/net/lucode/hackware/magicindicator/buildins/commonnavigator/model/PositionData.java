// Stand-in for MagicIndicator (not served): where one title lies inside the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int centerX() {
        return (left + right) / 2;
    }
}
