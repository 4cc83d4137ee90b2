package flc.ast.util;

import flc.ast.bean.ImgAndVideoGroup;

import java.util.Comparator;

/**
 * Orders date groups newest first. Dates are yyyy/MM/dd strings, so text order is date order.
 */
public class DateSortComparator implements Comparator<ImgAndVideoGroup> {

    @Override
    public int compare(ImgAndVideoGroup o1, ImgAndVideoGroup o2) {
        return o2.date.compareTo(o1.date);
    }
}
