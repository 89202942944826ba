/*
 * Pairs a list of AnswerInfo with an answerCount, both mapped by Gson under their own field names.
 */
package com.zalvitro.pi.model.question;

import java.io.Serializable;
import java.util.List;

public class AnswerListData implements Serializable {
    public List<AnswerInfo> list;
    public int answerCount;
}
