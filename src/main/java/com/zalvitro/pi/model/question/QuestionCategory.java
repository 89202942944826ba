/*
 * Describes a category with an id, a name and a list of item strings read by Gson; isSelected has
 * no annotation, so it maps under its own name.
 */
package com.zalvitro.pi.model.question;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuestionCategory implements Serializable {
    @SerializedName("type")
    public int id;
    @SerializedName("typeName")
    public String name;
    @SerializedName("questionNameList")
    public List<String> items;

    public boolean isSelected;

    /**
     * Leaves items null and isSelected false.
     */
    public QuestionCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * With id 3, name Oil and items [a, b], this gives QuestionCategory{id=3, name='Oil',
     * items=[a, b]}; a null items prints as null.
     */
    @Override
    public String toString() {
        return "QuestionCategory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", items=" + items +
                '}';
    }
}
