package com.example.fullenergy.utils;

import com.example.fullenergy.bean.RecCabResponse;

import java.util.List;

/**
 * Picks the recommended cabinets from the server's answer: resultFlag "1" names result1 (the
 * preferred cabinets near the user), "2" names result2 (the fallback list). null means none to
 * recommend (other flag, or the named list missing or empty).
 */
public class CabArithmeticUtil {

    public List<RecCabResponse.ResultBean> getResult(RecCabResponse response) {
        if (response == null) {
            return null;
        }
        List<RecCabResponse.ResultBean> list = null;
        if ("1".equals(response.getResultFlag())) {
            list = response.getResult1();
        } else if ("2".equals(response.getResultFlag())) {
            list = response.getResult2();
        }
        return list == null || list.isEmpty() ? null : list;
    }
}
