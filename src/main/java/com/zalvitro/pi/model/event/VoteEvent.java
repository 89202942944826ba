/*
 * Identifies a voted item by id, its selected option indexes as strings, and its position in a
 * list.
 */
package com.zalvitro.pi.model.event;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 投票后刷新事件
 */
@Data
@AllArgsConstructor
public class VoteEvent {
    //item的id号
    private int id;
    private List<String> voteIndex;
    private int listIndex;

    @Override
    public String toString() {
        // Lombok skips its own toString because this one exists; it prints the three fields in
        // order, e.g. VoteEvent{id=5, voteIndex=[0, 2], listIndex=3}.
        return "VoteEvent{id=" + id + ", voteIndex=" + voteIndex + ", listIndex=" + listIndex + "}";
    }
}
