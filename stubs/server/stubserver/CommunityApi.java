// Stands in for the app's backend: the community (posts, articles, comments, likes, topics, questions and answers, events and votes, follows, block list, ranking, messages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommunityApi extends Api {

    @Override
    void register() {
        // ---- posts ----
        on("post/recommend/list", r -> J.o("postList", page(posts(r, p -> true, true), r).get("list")));
        on("post/thisMoment", r -> {
            String today = Store.today();
            List<JsonObject> l = posts(r, p -> r.i("type", 0) != 1 || J.s(p, "createTime", "").startsWith(today), false);
            return J.o("postList", page(l, r).get("list"));
        });
        on("post/myPublishList", this::myPublishList);
        on("post/postDetail", r -> {
            JsonObject p = st.table("posts").get(r.p("postId"));
            if (p == null || J.i(p, "status", 1) == 0) throw new Reply.Fail(308, "该动态已被删除");
            p.addProperty("viewCount", J.l(p, "viewCount", 0) + 1);
            return post(p, r.uid());
        });
        on("post/likePost", r -> {
            String uid = r.need();
            JsonObject p = livePost(r.p("postId"));
            boolean liked = toggle(p, "_likes", uid);
            if (liked && !J.eq(p, "userId", uid)) {
                st.points(uid, score("like"), 4);
                message(J.s(p, "userId"), "0004", nick(uid) + " 赞了你的动态", J.s(p, "content"), J.o("messageType", 1, "postId", J.l(p, "id", 0), "pushUserId", J.l(st.users().get(uid), "userId", 0)));
            }
            return counts(p, "post");
        });
        on("v2/post/likePost", r -> {
            String uid = r.need();
            JsonObject a = res(r.i("likeType", 3), r.p("postId", "articleId", "id"));
            toggle(a, "_likes", uid);
            return counts(a, kind(r.i("likeType", 3)));
        });
        on("post/publish", this::publish);
        on("post/deletePost", r -> {
            String uid = r.need();
            JsonObject p = livePost(r.p("postId"));
            if (!J.eq(p, "userId", uid)) throw fail("只能删除自己的动态");
            p.addProperty("status", 0);
            return null;
        });
        on("post/commentPost", r -> {
            String uid = r.need();
            JsonObject p = livePost(r.p("postId"));
            JsonObject c = addComment("post", J.l(p, "id", 0), uid, req(r, "content"), 0, null);
            if (!J.eq(p, "userId", uid)) {
                message(J.s(p, "userId"), "0004", nick(uid) + " 评论了你的动态", J.s(c, "content"), J.o("messageType", 2, "postId", J.l(p, "id", 0)));
            }
            JsonObject o = counts(p, "post");
            o.addProperty("refreshCommentId", J.l(c, "id", 0));
            return o;
        });
        on("post/commentList", r -> J.o("list", page(comments("post", r.l("postId", 0), r.uid()), r).get("list")));
        on("post/comment/like", r -> {
            String uid = r.need();
            JsonObject c = row("comments", r.p("commentId"), "评论");
            toggle(c, "_likes", uid);
            // the detail shows these as the counts of what the comment is on (its likes, its comments)
            String kind = J.s(c, "resType");
            JsonObject o = counts(st.table("post".equals(kind) ? "posts" : "event".equals(kind) ? "events" : "articles").get(J.s(c, "resId")), kind);
            o.addProperty("refreshCommentId", J.l(c, "id", 0));
            return o;
        });
        on("post/comment/addReply", r -> {
            String uid = r.need();
            JsonObject parent = row("comments", r.p("commentId"), "评论");
            JsonObject top = J.l(parent, "parentId", 0) == 0 ? parent : row("comments", J.s(parent, "parentId"), "评论");
            String replyTo = r.str("replyUserId", J.s(parent, "userId"));
            JsonObject c = addComment(J.s(top, "resType"), J.l(top, "resId", 0), uid, req(r, "content"), J.l(top, "id", 0), replyTo);
            if (!replyTo.equals(uid)) message(replyTo, "0004", nick(uid) + " 回复了你的评论", J.s(c, "content"),
                    J.o("messageType", 4, "postId", J.l(top, "resId", 0)));
            return commentCounts(c);
        });
        on("post/comment/delReply", r -> deleteComment(r.need(), r.p("commentId")));
        on("post/deleteComment", r -> deleteComment(r.need(), r.p("commentId")));
        on("post/black", r -> {
            String uid = r.need();
            String other = req(r, "blackUserId");
            if (other.equals(uid)) throw fail("不能拉黑自己");
            if (st.users().get(other) == null) throw fail("用户不存在");
            if (!blocked(uid, other)) st.table("blacks").add(J.o("userId", uid, "blackUserId", Long.parseLong(other), "createTime", Store.now()));
            st.table("follows").removeWhere(f -> J.eq(f, "userId", uid) && J.eq(f, "targetUserId", other));
            return null;
        });
        on("post/blackList", r -> {
            String uid = r.need();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.table("blacks").where("userId", uid)) {
                JsonObject o = author(J.s(b, "blackUserId"));
                o.addProperty("id", J.l(b, "id", 0));
                o.addProperty("blackUserId", J.l(b, "blackUserId", 0));
                l.add(o);
            }
            return J.o("list", page(l, r).get("list"));
        });
        on("post/deleteBlack", r -> {
            String uid = r.need();
            String id = req(r, "blackId");
            int n = st.table("blacks").removeWhere(b -> J.eq(b, "userId", uid) && (J.eq(b, "id", id) || J.eq(b, "blackUserId", id)));
            if (n == 0) throw fail("不在黑名单中");
            return null;
        });
        on("post/report", r -> {
            String uid = r.need();
            st.table("reports").add(J.o("userId", uid, "reportId", r.l("reportId", 0), "type", r.i("type", 0),
                    "reason", r.i("reason", 0), "createTime", Store.now()));
            return null;
        });
        on("post/getLikeList", this::likeList);

        // ---- comments on other kinds (v2) ----
        on("v2/comment/list", r -> J.o("list", page(comments(kind(r.i("type", 1)), r.l("resId", 0), r.uid()), r).get("list")));
        on("v2/comment/post", r -> {
            String uid = r.need();
            String kind = kind(r.i("type", 1));
            JsonObject target = res(r.i("type", 1), r.p("resId"));
            long parent = r.l("parentId", 0);
            String replyTo = null;
            if (parent > 0) {
                JsonObject pc = row("comments", parent, "评论");
                replyTo = J.s(pc, "userId");
                if (J.l(pc, "parentId", 0) > 0) parent = J.l(pc, "parentId", 0);
            }
            JsonObject c = addComment(kind, J.l(target, "id", 0), uid, req(r, "content"), parent, replyTo);
            JsonObject o = counts(target, kind);
            o.addProperty("refreshCommentId", J.l(c, "id", 0));
            return o;
        });
        on("v2/comment/delete", r -> deleteComment(r.need(), r.p("id")));
        on("v2/comment/like", r -> {
            String uid = r.need();
            JsonObject c = row("comments", r.p("commentId"), "评论");
            toggle(c, "_likes", uid);
            return commentCounts(c);
        });

        // ---- articles ----
        on("article/list", r -> {
            Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject a : st.table("essenceArticles").all()) groups.computeIfAbsent(J.i(a, "articleType", 0), k -> new ArrayList<>()).add(a);
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
                out.add(J.o("articleType", g.getKey(), "count", g.getValue().size(), "articleList", J.pub(g.getValue())));
            }
            // the owners' long articles (rich text) form the section of type 6
            List<JsonObject> rich = st.table("articles").where(a -> J.i(a, "status", 1) != 0);
            rich.sort(newest());
            if (!rich.isEmpty()) {
                JsonArray list = new JsonArray();
                for (JsonObject a : rich.subList(0, Math.min(5, rich.size()))) list.add(J.pick(a, "id", "title", "coverUrl", "introduction", "createTime"));
                out.add(J.o("articleType", 6, "count", rich.size(), "articleList", list));
            }
            return J.o("postList", out);
        });
        on("article/appArticleList", r -> {
            int type = r.i("articleType", 0);
            return page(st.table("essenceArticles").where(a -> type == 0 || J.i(a, "articleType", 0) == type), r);
        });
        on("v2/article/articleList", r -> {
            int type = r.i("articleType", 0);
            List<JsonObject> l = st.table("articles").where(a -> J.i(a, "status", 1) != 0 && (type == 0 || J.i(a, "articleType", 0) == type));
            l.sort(newest());
            JsonArray out = new JsonArray();
            for (JsonElement e : J.arr(page(l, r), "list")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = J.pick(a, "id", "title", "coverUrl", "introduction", "createTime", "articleType");
                J.merge(o, author(J.s(a, "userId")));
                out.add(o);
            }
            return J.o("richTextListInfoList", out, "list", out);
        });
        on("v2/article/articleDetail", r -> {
            JsonObject a = st.table("articles").get(r.p("articleId", "id"));
            if (a == null || J.i(a, "status", 1) == 0) throw new Reply.Fail(458, "该文章已被删除");
            a.addProperty("viewCount", J.l(a, "viewCount", 0) + 1);
            return article(a, r.uid());
        });
        on("v2/article/publishArticle", r -> saveArticle(r, null));
        on("v2/article/updateArticle", r -> saveArticle(r, req(r, "articleId", "id")));
        on("v2/article/delArticle", r -> {
            String uid = r.need();
            JsonObject a = row("articles", r.p("articleId", "id"), "文章");
            if (!J.eq(a, "userId", uid)) throw fail("只能删除自己的文章");
            a.addProperty("status", 0);
            return null;
        });

        // ---- topics ----
        on("topic/latestTopics/index", r -> J.o("list", J.pub(topics(t -> J.i(t, "isTop", 0) == 1 || J.i(t, "isHot", 0) == 1))));
        on("topic/latestTopics", r -> {
            String who = r.str("userId", r.uid());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : topics(t -> true)) {
                long id = J.l(t, "id", 0);
                if (!st.table("posts").where(p -> J.eq(p, "userId", who) && hasTopic(p, id)).isEmpty()) l.add(t);
            }
            return page(l, r);
        });
        on("topic/topicList", r -> {
            String wd = r.str("wd", "").trim();
            return page(topics(t -> wd.isEmpty() || J.s(t, "topicTitle", "").contains(wd)), r);
        });
        on("topic/topicDetail", r -> {
            JsonObject t = row("topics", r.p("id"), "话题");
            t.addProperty("readCount", J.l(t, "readCount", 0) + 1);
            long id = J.l(t, "id", 0);
            List<JsonObject> l = posts(r, p -> hasTopic(p, id), false);
            if (r.i("type", 0) == 1) l.sort(Comparator.comparingLong((JsonObject p) -> J.l(p, "likeCount", 0)).reversed());
            JsonObject o = J.pub(t);
            o.add("list", page(l, r).get("list"));
            o.addProperty("showBtn", 1);
            return o;
        });

        // ---- questions ----
        on("question/questionTypeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.table("questionTypes").all()) {
                JsonObject o = J.pub(c);
                o.addProperty("type", J.l(c, "id", 0));
                out.add(o);
            }
            return J.o("list", out);
        });
        on("question/publishQuestion", r -> {
            String uid = r.need();
            String content = req(r, "questionContent");
            long type = r.l("questionType", 0);
            if (st.table("questionTypes").get(type) == null) throw fail("请选择问题分类");
            JsonObject q = st.table("questions").add(J.o("userId", Long.parseLong(uid), "questionContent", content,
                    "questionName", r.str("questionName", ""), "typeId", type, "images", CommonApi.saveFiles(st, r),
                    "createTime", Store.now(), "status", 1));
            return J.o("id", J.l(q, "id", 0));
        });
        on("question/questionList", r -> {
            long type = r.l("typeId", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : liveQuestions(q -> type == 0 || J.l(q, "typeId", 0) == type)) l.add(question(q, r.uid(), 1));
            return page(l, r);
        });
        on("question/questionDetail", r -> {
            JsonObject q = st.table("questions").get(r.p("questionId"));
            if (q == null || J.i(q, "status", 1) != 1) throw new Reply.Fail(310, "该问题已被删除");
            return question(q, r.uid(), 0);
        });
        on("question/answerList", r -> {
            JsonObject q = row("questions", r.p("questionId"), "问题");
            List<JsonObject> l = answers(J.l(q, "id", 0), r.uid());
            JsonObject p = page(l, r);
            p.addProperty("answerCount", l.size());
            return p;
        });
        on("question/answerQuestion", r -> {
            String uid = r.need();
            JsonObject q = row("questions", r.p("questionId"), "问题");
            if (J.i(q, "status", 1) != 1) throw new Reply.Fail(310, "该问题已被删除");
            JsonObject a = st.table("answers").add(J.o("questionId", J.l(q, "id", 0), "userId", Long.parseLong(uid),
                    "answerContent", req(r, "answerContent"), "images", CommonApi.saveFiles(st, r), "createTime", Store.now(), "answerStatus", 1));
            if (!J.eq(q, "userId", uid)) message(J.s(q, "userId"), "0004", nick(uid) + " 回答了你的问题", J.s(a, "answerContent"),
                    J.o("messageType", 3, "postId", J.l(q, "id", 0), "questionContent", J.s(q, "questionContent")));
            return null;
        });
        on("question/answerDetail", r -> answer(row("answers", r.p("answerId"), "回答"), r.uid()));
        on("question/deleteQuestion", r -> {
            String uid = r.need();
            JsonObject q = row("questions", r.p("questionId"), "问题");
            if (!J.eq(q, "userId", uid)) throw fail("只能删除自己的问题");
            q.addProperty("status", 0);
            return null;
        });
        on("question/deleteAnswer", r -> {
            String uid = r.need();
            JsonObject a = row("answers", r.p("answerId"), "回答");
            if (!J.eq(a, "userId", uid)) throw fail("只能删除自己的回答");
            st.table("answers").remove(J.l(a, "id", 0));
            return null;
        });
        on("question/editAnswer", r -> {
            String uid = r.need();
            JsonObject a = row("answers", r.p("answerId"), "回答");
            if (!J.eq(a, "userId", uid)) throw fail("只能编辑自己的回答");
            a.addProperty("answerContent", req(r, "answerContent"));
            JsonArray images = new JsonArray();
            String deleted = r.str("deleteImageUrls", "");
            for (JsonElement e : J.arr(a, "images")) if (!deleted.contains(e.getAsString())) images.add(e);
            images.addAll(CommonApi.saveFiles(st, r));
            a.add("images", images);
            return null;
        });

        // ---- people ----
        on("userRelation/doFollow", r -> {
            String uid = r.need();
            String target = req(r, "targetUserId");
            if (target.equals(uid)) throw fail("不能关注自己");
            if (st.users().get(target) == null) throw fail("用户不存在");
            boolean add = !"cancel".equals(r.str("action", "add"));
            if (add) {
                if (followStatus(uid, target) == 0) {
                    st.table("follows").add(J.o("userId", uid, "targetUserId", target, "createTime", Store.now()));
                    message(target, "0004", nick(uid) + " 关注了你", "", J.o("messageType", 10, "pushUserId", Long.parseLong(uid)));
                }
            } else {
                st.table("follows").removeWhere(f -> J.eq(f, "userId", uid) && J.eq(f, "targetUserId", target));
            }
            return J.o("status", followStatus(uid, target));
        });
        on("userRelation/getUserList", r -> {
            String target = r.str("targetUserId", r.uid());
            boolean fans = "fans".equals(r.str("type", "follow")) || "2".equals(r.p("type"));
            if (fans && target != null && target.equals(r.uid())) {
                for (JsonObject f : st.table("follows").where("targetUserId", target)) f.addProperty("_seen", 1);
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : st.table("follows").where(fans ? "targetUserId" : "userId", target)) {
                String who = J.s(f, fans ? "userId" : "targetUserId");
                JsonObject o = author(who);
                o.addProperty("userId", who);
                o.addProperty("followStatus", followStatus(r.uid(), who));
                l.add(o);
            }
            return page(l, r);
        });
        on("personalCenter/searchUser", r -> {
            String name = r.str("nickName", "").trim();
            String me = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.users().where(u -> !name.isEmpty() && J.s(u, "nickName", "").contains(name))) {
                if (blocked(me, J.s(u, "userId"))) continue;
                JsonObject o = author(J.s(u, "userId"));
                o.addProperty("followStatus", followStatus(me, J.s(u, "userId")));
                l.add(o);
            }
            return page(l, r);
        });
        on("personalCenter/getUserInfo", r -> profile(r.str("targetUserId", r.uid()), r.uid()));
        on("personalCenter/rankingList", this::ranking);
        on("personalCenter/uploadShareRecord", r -> {
            String uid = r.need();
            st.table("shares").add(J.o("userId", uid, "type", r.i("type", 0), "shareType", r.i("shareType", 0),
                    "sourceId", r.str("sourceId", ""), "createTime", Store.now()));
            int today = st.table("shares").where(s -> J.eq(s, "userId", uid) && J.s(s, "createTime", "").startsWith(Store.today())).size();
            int point = today <= J.i(J.obj(st.seed, "taskLimits"), "share", 3) ? score("share") : 0;
            st.points(uid, point, 5);
            return J.o("shareCount", today, "point", point);
        });

        // ---- events and votes ----
        on("v2/event/list", r -> {
            String type = r.str("eventType", "");
            List<JsonObject> l = st.table("events").where(e -> type.isEmpty() || "0".equals(type) || J.eq(e, "eventType", type));
            l.sort(newest());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : l) out.add(J.pick(event(e, r.uid()), "id", "coverUrl", "eventName", "eventAddress", "eventStartTime",
                    "eventEndTime", "linkType", "linkUrl", "resType", "status", "voteType"));
            return page(out, r);
        });
        on("event/myEventList", r -> {
            String who = r.str("userId", r.uid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.table("events").all()) if (signed(e, who)) out.add(event(e, r.uid()));
            return page(out, r);
        });
        on("v2/event/detail", r -> {
            JsonObject e = st.table("events").get(r.p("id"));
            if (e == null) throw new Reply.Fail(308, "活动不存在或已下线");
            return event(e, r.uid());
        });
        on("v2/event/recommendList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.table("events").where(e -> J.i(e, "recommend", 0) == 1)) out.add(event(e, r.uid()));
            return J.o("postList", J.a(out));
        });
        on("event/signup", this::signup);
        on("event/getSignUserList", r -> {
            JsonObject e = row("events", r.p("id"), "活动");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement x : J.arr(e, "_signed")) {
                JsonObject o = author(x.getAsString());
                o.addProperty("followStatus", followStatus(r.uid(), x.getAsString()));
                l.add(o);
            }
            return page(l, r);
        });
        on("v2/event/vote", this::vote);
        on("v2/event/luckDraw", this::luckDraw);
        on("v2/event/readPrizeInfo", r -> {
            String uid = r.need();
            JsonObject g = st.table("giftOrders").first(o -> J.eq(o, "userId", uid) && J.eq(o, "eventId", r.p("eventId")));
            if (g == null) throw fail("没有中奖信息");
            g.addProperty("isRead", 1);
            return null;
        });
        on("v2/appGiftOrder/fillInAddress", r -> {
            PointApi.fillAddress(st, r);
            // the event screen reads a body on success: the prize, its address given
            return prize(st.table("giftOrders").first("orderId", r.p("orderId")));
        });

        // ---- community and activity messages ----
        on("message/messageList", r -> {
            String uid = r.need();
            List<JsonObject> l = VehicleApi.render(VehicleApi.messages(st, uid, "0004"), uid);
            for (JsonObject m : l) if (m.has("pushUserId")) J.merge(m, J.pick(author(J.s(m, "pushUserId")), "nickName", "headImage", "headFrame", "isVerified", "autoList"));
            JsonObject p = page(l, r);
            p.add("pushRecordList", p.get("list"));
            return p;
        });
        on("message/setStatus", r -> {
            VehicleApi.markRead(row("messages", r.p("id"), "消息"), r.need());
            return null;
        });
        on("notify/appNotifyList.do", r -> {
            String uid = r.need();
            JsonObject p = page(VehicleApi.render(VehicleApi.messages(st, uid, "0003"), uid), r);
            p.add("pushRecordList", p.get("list"));
            return p;
        });
        on("notify/addViewCount", r -> {
            JsonObject m = row("messages", r.p("id"), "消息");
            m.addProperty("viewCount", J.l(m, "viewCount", 0) + 1);
            String uid = r.uid();
            if (uid != null) VehicleApi.markRead(m, uid);
            return null;
        });
    }

    // ---- posts ----

    private int score(String task) {
        return J.i(J.obj(st.seed, "taskScores"), task, 0);
    }

    private String nick(String uid) {
        return J.s(st.users().get(uid), "nickName", "有人");
    }

    private static Comparator<JsonObject> newest() {
        return (a, b) -> J.s(b, "createTime", "").compareTo(J.s(a, "createTime", ""));
    }

    /** Live posts as the app shows them (blocked authors hidden), pinned first when asked; the long articles among them as type 3. */
    private List<JsonObject> posts(Req r, java.util.function.Predicate<JsonObject> p, boolean topFirst) {
        String me = r.uid();
        java.util.function.Predicate<JsonObject> live = x -> J.i(x, "status", 1) != 0 && !blocked(me, J.s(x, "userId")) && p.test(x);
        List<JsonObject> rows = st.table("posts").where(live);
        List<JsonObject> articles = st.table("articles").where(live);
        rows.addAll(articles);
        rows.sort(newest());
        if (topFirst) rows.sort((a, b) -> J.i(b, "isTop", 0) - J.i(a, "isTop", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) out.add(articles.contains(x) ? feedArticle(x, me) : post(x, me));
        return out;
    }

    /** An article as a feed item: its title, its introduction as the text and its cover as the one picture. */
    private JsonObject feedArticle(JsonObject a, String me) {
        JsonObject o = article(a, me);
        o.addProperty("type", 3);
        o.addProperty("content", J.s(a, "introduction", ""));
        o.addProperty("publishTime", J.s(a, "createTime"));
        o.add("fileList", J.a(J.o("fileType", 1, "fileUrl", J.s(a, "coverUrl", ""))));
        return o;
    }

    private JsonObject livePost(String id) {
        JsonObject p = st.table("posts").get(id);
        if (p == null || J.i(p, "status", 1) == 0) throw new Reply.Fail(308, "该动态已被删除");
        return p;
    }

    private JsonObject post(JsonObject p, String me) {
        JsonObject o = J.pub(p);
        J.merge(o, author(J.s(p, "userId")));
        long id = J.l(p, "id", 0);
        o.addProperty("likeCount", J.arr(p, "_likes").size());
        o.addProperty("commentCount", st.table("comments").where(c -> J.eq(c, "resType", "post") && J.eq(c, "resId", id)).size());
        o.addProperty("isLike", has(p, "_likes", me) ? 1 : 0);
        o.addProperty("isMyPublish", me != null && J.eq(p, "userId", me) ? 1 : 0);
        o.addProperty("followStatus", followStatus(me, J.s(p, "userId")));
        o.addProperty("publishTime", J.s(p, "createTime"));
        o.add("topicList", topicRefs(J.arr(p, "topicIds")));
        o.add("attentionList", people(J.arr(p, "attentionUserIds")));
        o.remove("topicIds");
        o.remove("attentionUserIds");
        return o;
    }

    private JsonArray topicRefs(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject t = st.table("topics").get(e.getAsString());
            if (t != null) out.add(J.pick(t, "id", "topicTitle", "imgUrl", "discussCount", "readCount", "isTop", "isShowCount"));
        }
        return out;
    }

    private JsonArray people(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject u = st.users().get(e.getAsString());
            if (u == null) continue;
            out.add(J.o("userId", J.l(u, "userId", 0), "name", J.s(u, "nickName"), "nickName", J.s(u, "nickName"), "objectText", "@" + J.s(u, "nickName"),
                    "objectRule", "@"));
        }
        return out;
    }

    private boolean hasTopic(JsonObject p, long topicId) {
        for (JsonElement e : J.arr(p, "topicIds")) if (e.getAsLong() == topicId) return true;
        return false;
    }

    private Object publish(Req r) {
        String uid = r.need();
        JsonObject b = r.body();
        String content = J.s(b, "content", "").trim();
        JsonArray files = J.arr(b, "fileList");
        if (content.isEmpty() && files.size() == 0) throw fail("请输入内容或添加图片");
        clean(content);
        JsonArray topicIds = new JsonArray();
        for (JsonElement t : J.arr(b, "topicList")) {
            String id = t.isJsonObject() ? J.s(t.getAsJsonObject(), "id") : t.getAsString();
            if (st.table("topics").get(id) == null) throw fail("话题不存在");
            topicIds.add(Long.parseLong(id));
        }
        JsonArray at = new JsonArray();
        for (JsonElement e : J.arr(b, "attentionUserIds")) at.add(e.getAsLong());
        long editId = J.l(b, "postId", J.l(b, "id", 0));
        JsonObject p;
        if (editId > 0) {
            p = livePost(String.valueOf(editId));
            if (!J.eq(p, "userId", uid)) throw fail("只能编辑自己的动态");
        } else {
            p = st.table("posts").add(J.o("id", feedId(), "userId", Long.parseLong(uid), "type", 1, "status", 2, "isTop", 0, "first", 0,
                    "viewCount", 0, "createTime", Store.now(), "point", 0, "_likes", new JsonArray()));
            int today = st.table("posts").where(x -> J.eq(x, "userId", uid) && J.s(x, "createTime", "").startsWith(Store.today())).size();
            if (today <= J.i(J.obj(st.seed, "taskLimits"), "publishContent", 3)) {
                st.points(uid, score("publishContent"), 2);
                p.addProperty("point", score("publishContent"));
            }
            for (JsonElement t : topicIds) {
                JsonObject topic = st.table("topics").get(t.getAsString());
                topic.addProperty("discussCount", J.l(topic, "discussCount", 0) + 1);
            }
            for (JsonElement e : at) message(e.getAsString(), "0004", nick(uid) + " 在动态中提到了你", content,
                    J.o("messageType", 5, "postId", J.l(p, "id", 0), "pushUserId", Long.parseLong(uid)));
        }
        p.addProperty("content", content);
        p.add("fileList", stored(files));
        p.add("topicIds", topicIds);
        p.add("attentionUserIds", at);
        p.addProperty("locationAddress", J.s(b, "locationAddress", ""));
        p.addProperty("locationLatitude", J.s(b, "locationLatitude", ""));
        p.addProperty("locationLongitude", J.s(b, "locationLongitude", ""));
        return J.o("id", J.l(p, "id", 0), "point", J.l(p, "point", 0));
    }

    /** A file the app names by its storage key (a new upload) is kept with its URL at the storage; URLs stay. */
    private JsonArray stored(JsonArray files) {
        for (JsonElement e : files) {
            for (String k : new String[]{"fileUrl", "thumbnail"}) {
                String v = J.s(e.getAsJsonObject(), k, "");
                if (!v.isEmpty()) e.getAsJsonObject().addProperty(k, st.fileUrl(v));
            }
        }
        return files;
    }

    private Object myPublishList(Req r) {
        String who = r.str("targetUserId", null);
        if (who == null || who.isEmpty()) who = r.need();
        String target = who;
        if (r.i("type", 1) == 2) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : liveQuestions(q -> J.eq(q, "userId", target))) l.add(question(q, r.uid(), 1));
            return page(l, r);
        }
        JsonObject p = page(posts(r, x -> J.eq(x, "userId", target), false), r);
        return J.o("postList", p.get("list"));
    }

    private Object likeList(Req r) {
        String target = r.str("targetUserId", r.uid());
        if (target == null) throw new Reply.Fail(4099, "请先登录");
        JsonObject u = st.users().get(target);
        if (u == null) throw fail("用户不存在");
        if (J.i(u, "isShowLikeRecords", 1) == 0 && !target.equals(r.uid())) return J.o("list", new JsonArray());
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject p : posts(r, x -> has(x, "_likes", target), false)) {
            months.computeIfAbsent(J.s(p, "createTime", "").substring(0, 7), k -> new JsonArray()).add(p);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> m : months.entrySet()) out.add(J.o("month", m.getKey(), "postList", m.getValue()));
        return J.o("list", out);
    }

    // ---- likes and comments ----

    private static boolean has(JsonObject o, String key, String uid) {
        if (uid == null) return false;
        for (JsonElement e : J.arr(o, key)) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    /** Adds or takes away the user's like; returns whether it is now liked. */
    private static boolean toggle(JsonObject o, String key, String uid) {
        JsonArray a = J.arr(o, key);
        JsonArray n = new JsonArray();
        boolean was = false;
        for (JsonElement e : a) {
            if (e.getAsString().equals(uid)) was = true;
            else n.add(e);
        }
        if (!was) n.add(uid);
        o.add(key, n);
        return !was;
    }

    static int likesReceived(Store st, String uid) {
        int n = 0;
        for (JsonObject p : st.table("posts").where("userId", uid)) n += J.arr(p, "_likes").size();
        for (JsonObject a : st.table("articles").where("userId", uid)) n += J.arr(a, "_likes").size();
        return n;
    }

    /** The resource a v2 like/comment is about: 1 dynamic post, 2 event/vote, 3 rich-text article. */
    private static String kind(int type) {
        switch (type) {
            case 1:
                return "post";
            case 2:
                return "event";
            default:
                return "article";
        }
    }

    /** Posts and articles stand in the same lists, which find their rows by id alone: one numbering for both. */
    private long feedId() {
        return Math.max(st.table("posts").nextId(), st.table("articles").nextId());
    }

    /** Text with a word of seed "sensitiveWords" is refused with code 327. */
    private void clean(String text) {
        for (JsonElement w : J.arr(st.seed, "sensitiveWords")) {
            if (text != null && text.contains(w.getAsString())) throw new Reply.Fail(327, "内容包含敏感词，请修改后再发布");
        }
    }

    private JsonObject res(int type, String id) {
        String k = kind(type);
        JsonObject o = st.table("post".equals(k) ? "posts" : "event".equals(k) ? "events" : "articles").get(id);
        if (o == null || J.i(o, "status", 1) == 0 && !"event".equals(k)) throw fail("内容不存在或已删除");
        return o;
    }

    private JsonObject counts(JsonObject target, String kind) {
        long id = J.l(target, "id", 0);
        return J.o("postLikeCount", J.arr(target, "_likes").size(),
                "commentCount", st.table("comments").where(c -> J.eq(c, "resType", kind) && J.eq(c, "resId", id)).size(),
                "point", 0);
    }

    private JsonObject commentCounts(JsonObject c) {
        return J.o("postLikeCount", J.arr(c, "_likes").size(), "commentCount",
                st.table("comments").where("parentId", J.l(c, "id", 0)).size(), "refreshCommentId", J.l(c, "id", 0), "point", 0);
    }

    private JsonObject addComment(String kind, long resId, String uid, String content, long parentId, String replyTo) {
        if (content.length() > 500) throw fail("评论不能超过500字");
        clean(content);
        JsonObject c = J.o("resType", kind, "resId", resId, "userId", Long.parseLong(uid), "content", content,
                "parentId", parentId, "createTime", Store.now(), "_likes", new JsonArray());
        if (replyTo != null) {
            c.addProperty("replyUserId", Long.parseLong(replyTo));
            c.addProperty("replyNickName", nick(replyTo));
        }
        int today = st.table("comments").where(x -> J.eq(x, "userId", uid) && J.s(x, "createTime", "").startsWith(Store.today())).size();
        st.table("comments").add(c);
        if (today < J.i(J.obj(st.seed, "taskLimits"), "comment", 5)) st.points(uid, score("comment"), 3);
        return c;
    }

    private Object deleteComment(String uid, String id) {
        JsonObject c = row("comments", id, "评论");
        if (!J.eq(c, "userId", uid)) throw fail("只能删除自己的评论");
        long cid = J.l(c, "id", 0);
        st.table("comments").removeWhere(x -> J.l(x, "id", 0) == cid || J.l(x, "parentId", 0) == cid);
        return J.o("commentCount", st.table("comments").where(x -> J.eq(x, "resType", J.s(c, "resType"))
                && J.eq(x, "resId", J.s(c, "resId"))).size(), "postLikeCount", 0, "point", 0);
    }

    private List<JsonObject> comments(String kind, long resId, String me) {
        List<JsonObject> top = st.table("comments").where(c -> J.eq(c, "resType", kind) && J.l(c, "resId", 0) == resId
                && J.l(c, "parentId", 0) == 0 && !blocked(me, J.s(c, "userId")));
        top.sort(newest());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : top) {
            JsonObject o = comment(c, me);
            JsonArray replies = new JsonArray();
            for (JsonObject rp : st.table("comments").where("parentId", J.l(c, "id", 0))) replies.add(comment(rp, me));
            o.add("replyList", replies);
            out.add(o);
        }
        return out;
    }

    private JsonObject comment(JsonObject c, String me) {
        JsonObject o = J.pick(c, "id", "userId", "content", "createTime", "replyUserId", "replyNickName");
        J.merge(o, author(J.s(c, "userId")));
        o.addProperty("likeCount", J.arr(c, "_likes").size());
        o.addProperty("isLike", has(c, "_likes", me) ? 1 : 0);
        o.addProperty("isMyComment", me != null && J.eq(c, "userId", me) ? 1 : 0);
        return o;
    }

    // ---- articles ----

    private JsonObject article(JsonObject a, String me) {
        JsonObject o = J.pub(a);
        J.merge(o, author(J.s(a, "userId")));
        long id = J.l(a, "id", 0);
        o.addProperty("likeCount", J.arr(a, "_likes").size());
        o.addProperty("commentCount", st.table("comments").where(c -> J.eq(c, "resType", "article") && J.eq(c, "resId", id)).size());
        o.addProperty("isLike", has(a, "_likes", me) ? 1 : 0);
        o.addProperty("isMyPublish", me != null && J.eq(a, "userId", me) ? 1 : 0);
        o.addProperty("followStatus", followStatus(me, J.s(a, "userId")));
        JsonArray topics = new JsonArray();
        for (JsonElement t : topicRefs(J.arr(a, "topicIds"))) topics.add(J.pick(t.getAsJsonObject(), "id", "topicTitle"));
        o.add("topicList", topics);
        JsonArray at = new JsonArray();
        for (JsonElement p : people(J.arr(a, "attentionUserIds"))) {
            at.add(J.o("userId", J.s(p.getAsJsonObject(), "userId"), "nickName", J.s(p.getAsJsonObject(), "nickName")));
        }
        o.add("attentionList", at);
        o.remove("topicIds");
        o.remove("attentionUserIds");
        return o;
    }

    private Object saveArticle(Req r, String id) {
        String uid = r.need();
        JsonObject b = r.body();
        String title = J.s(b, "title", "").trim();
        if (title.isEmpty()) throw fail("请输入标题");
        clean(title);
        JsonObject a;
        if (id != null) {
            a = row("articles", id, "文章");
            if (!J.eq(a, "userId", uid) || J.i(a, "status", 1) == 0) throw fail("只能编辑自己的文章");
        } else {
            a = st.table("articles").add(J.o("id", feedId(), "userId", Long.parseLong(uid), "isTop", 0, "first", 0, "viewCount", 0,
                    "articleType", J.i(b, "articleType", 6), "createTime", Store.now(), "point", 0, "_likes", new JsonArray()));
        }
        a.addProperty("title", title);
        a.addProperty("status", 2); // the stand-in passes every article at once, an edited one too
        JsonElement content = b.get("content");
        a.addProperty("content", content == null ? "" : content.isJsonPrimitive() ? content.getAsString() : content.toString());
        a.addProperty("coverUrl", J.s(b, "coverUrl", ""));
        a.addProperty("introduction", J.s(b, "introduction", ""));
        a.addProperty("locationAddress", J.s(b, "locationAddress", ""));
        a.addProperty("locationLatitude", J.s(b, "locationLatitude", ""));
        a.addProperty("locationLongitude", J.s(b, "locationLongitude", ""));
        a.addProperty("updateTime", Store.now());
        JsonArray topics = new JsonArray();
        JsonElement t = b.get("topicIds");
        if (t != null && t.isJsonArray()) topics = t.getAsJsonArray();
        else if (t != null && t.isJsonPrimitive() && !t.getAsString().isEmpty()) {
            for (String s : t.getAsString().split(",")) topics.add(Long.parseLong(s.trim()));
        }
        a.add("topicIds", topics);
        JsonArray at = new JsonArray();
        JsonElement u = b.get("attentionUserIds");
        if (u != null && u.isJsonArray()) at = u.getAsJsonArray();
        a.add("attentionUserIds", at);
        return J.o("id", J.l(a, "id", 0));
    }

    // ---- topics ----

    private List<JsonObject> topics(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = st.table("topics").where(p);
        l.sort((a, b) -> J.i(b, "isTop", 0) != J.i(a, "isTop", 0) ? J.i(b, "isTop", 0) - J.i(a, "isTop", 0)
                : Long.compare(J.l(b, "discussCount", 0), J.l(a, "discussCount", 0)));
        return l;
    }

    // ---- questions ----

    private List<JsonObject> liveQuestions(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = st.table("questions").where(q -> J.i(q, "status", 1) == 1 && p.test(q));
        l.sort(newest());
        return l;
    }

    private JsonObject question(JsonObject q, String me, int answersShown) {
        JsonObject o = J.pub(q);
        J.merge(o, author(J.s(q, "userId")));
        o.addProperty("isMyPublish", me != null && J.eq(q, "userId", me) ? 1 : 0);
        o.addProperty("followStatus", followStatus(me, J.s(q, "userId")));
        List<JsonObject> answers = answers(J.l(q, "id", 0), me);
        o.add("answerList", J.a(answersShown > 0 ? answers.subList(0, Math.min(answersShown, answers.size())) : answers));
        o.addProperty("answerCount", answers.size());
        return o;
    }

    private List<JsonObject> answers(long questionId, String me) {
        List<JsonObject> l = st.table("answers").where("questionId", questionId);
        l.sort(newest());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : l) if (!blocked(me, J.s(a, "userId"))) out.add(answer(a, me));
        return out;
    }

    private JsonObject answer(JsonObject a, String me) {
        JsonObject o = J.pub(a);
        J.merge(o, author(J.s(a, "userId")));
        o.addProperty("content", J.s(a, "answerContent"));
        o.addProperty("isMyAnswer", me != null && J.eq(a, "userId", me) ? 1 : 0);
        return o;
    }

    // ---- people ----

    private JsonObject profile(String target, String me) {
        JsonObject u = st.users().get(target);
        if (u == null) throw fail("用户不存在");
        JsonObject o = author(target);
        o.addProperty("headImage", J.s(u, "headImage", ""));
        o.addProperty("signature", J.s(u, "signature", ""));
        o.addProperty("sex", J.i(u, "gender", -1));
        o.addProperty("hobby", J.s(u, "hobby", ""));
        // the app saves the storage key of its uploaded background; the profile gives the stored file's address
        o.addProperty("backgroundImage", st.fileUrl(J.s(u, "backgroundImage", "")));
        o.addProperty("createdTime", J.s(u, "createdTime", ""));
        o.addProperty("joinDays", 1 + (System.currentTimeMillis() - J.l(u, "_createdMillis", System.currentTimeMillis())) / 86_400_000L);
        o.addProperty("fans", st.table("follows").where("targetUserId", target).size());
        o.addProperty("follows", st.table("follows").where("userId", target).size());
        o.addProperty("likes", likesReceived(st, target));
        o.addProperty("postLikeCount", likesReceived(st, target));
        o.addProperty("followStatus", followStatus(me, target));
        o.addProperty("isblack", blocked(me, target) ? 1 : 0);
        o.addProperty("isBePulledBlack", blocked(target, me) ? 1 : 0);
        o.addProperty("isShowLikeRecords", J.i(u, "isShowLikeRecords", 1));
        o.addProperty("invitationCount", st.table("invitations").where("inviterId", target).size());
        o.addProperty("growthValue", J.i(u, "pointBalance", 0));
        o.addProperty("verifyComment", J.s(u, "verifyComment", ""));
        String birthday = J.s(u, "birthday", "");
        o.addProperty("ageGroup", birthday.length() >= 4 ? birthday.substring(2, 3) + "0后" : "");
        int filled = 0;
        for (String k : new String[]{"nickName", "headImage", "signature", "birthday", "area", "hobby", "industry"}) {
            if (!J.s(u, k, "").isEmpty()) filled++;
        }
        o.addProperty("completionPer", filled * 100 / 7);
        JsonArray events = new JsonArray();
        for (JsonObject e : st.table("events").all()) {
            if (signed(e, target)) events.add(J.pick(e, "id", "coverUrl", "eventName", "linkType", "linkUrl", "resType"));
        }
        o.add("eventList", events);
        JsonArray topics = new JsonArray();
        for (JsonObject t : st.table("topics").all()) {
            long id = J.l(t, "id", 0);
            if (!st.table("posts").where(p -> J.eq(p, "userId", target) && hasTopic(p, id)).isEmpty()) {
                topics.add(J.pick(t, "id", "imgUrl", "topicTitle"));
            }
        }
        o.add("latestTopics", topics);
        return o;
    }

    private Object ranking(Req r) {
        int type = r.i("type", 1);
        int limit = Math.max(1, r.i("limit", 20));
        long weekAgo = System.currentTimeMillis() - 7 * 86_400_000L;
        String since = Store.fmt(weekAgo);
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject u : st.users().all()) {
            String uid = J.s(u, "userId");
            int likes = 0;
            for (JsonObject p : st.table("posts").where(p -> J.eq(p, "userId", uid) && J.i(p, "status", 1) != 0)) likes += J.arr(p, "_likes").size();
            int comments = st.table("comments").where(c -> J.eq(c, "userId", uid) && J.s(c, "createTime", "").compareTo(since) >= 0).size();
            JsonObject o = author(uid);
            o.addProperty("likes", likes);
            o.addProperty("comments", comments);
            o.addProperty("followStatus", followStatus(r.uid(), uid));
            board.add(o);
        }
        String key = type == 2 ? "comments" : "likes";
        board.sort((a, b) -> J.i(b, key, 0) - J.i(a, key, 0));
        JsonArray reward = J.arr(st.settings(), "rankRewards");
        JsonObject mine = null;
        for (int i = 0; i < board.size(); i++) {
            JsonObject o = board.get(i);
            o.addProperty("rankingNumber", i + 1);
            o.addProperty("rewardPoint", i < reward.size() ? reward.get(i).getAsInt() : 0);
            if (J.eq(o, "userId", r.uid())) mine = o;
        }
        return J.o("rankList", J.a(board.subList(0, Math.min(limit, board.size()))), "myRanking", mine,
                "ruleUrl", st.origin + "/res/sharePage/billBoardRules.html", "startDate", Store.day(weekAgo), "endDate", Store.today());
    }

    // ---- events ----

    private boolean signed(JsonObject e, String uid) {
        return has(e, "_signed", uid);
    }

    private JsonObject event(JsonObject e, String me) {
        JsonObject o = J.pub(e);
        o.addProperty("currentTime", Store.now());
        String now = Store.now();
        int status = now.compareTo(J.s(e, "eventStartTime", "")) < 0 ? 0 : now.compareTo(J.s(e, "eventEndTime", "9")) > 0 ? 2 : 1;
        o.addProperty("status", status);
        o.addProperty("voteStatus", status);
        // as the app reads it: 0/1 may sign up, 2 may not, 3 signed up
        o.addProperty("signUpStatus", signed(e, me) ? 3 : 0);
        JsonArray signUps = new JsonArray();
        for (JsonElement x : J.arr(e, "_signed")) {
            JsonObject a = author(x.getAsString());
            a.addProperty("followStatus", String.valueOf(followStatus(me, x.getAsString())));
            signUps.add(a);
        }
        o.add("signUpUserList", signUps);
        JsonArray opts = new JsonArray();
        boolean voted = false;
        int total = 0;
        for (JsonElement x : J.arr(e, "voteOptions")) {
            JsonObject op = x.getAsJsonObject();
            JsonObject c = J.pub(op);
            int n = J.arr(op, "_voters").size();
            total += n;
            c.addProperty("selectNum", n);
            boolean mine = has(op, "_voters", me);
            voted |= mine;
            c.addProperty("isSelected", mine ? 1 : 0);
            opts.add(c);
        }
        o.add("voteOptions", opts);
        o.addProperty("voteNum", total);
        o.addProperty("isVote", voted ? 1 : 0);
        JsonObject gift = me == null ? null : st.table("giftOrders").first(g -> J.eq(g, "userId", me) && J.eq(g, "eventId", J.s(e, "id")));
        // as the app reads it: 0 not drawn yet, 1 won a prize, 2 drawn without one
        o.addProperty("isWinner", gift == null ? 0 : J.s(gift, "prizeTitle", "").isEmpty() ? 2 : 1);
        if (gift != null) o.add("prizeInfo", prize(gift));
        // before his draw: the event's first prize left (the app asks for a draw only when the event shows one)
        else for (JsonElement p : J.arr(e, "prizes")) if (J.i(p.getAsJsonObject(), "stock", 1) > 0) {
            o.add("prizeInfo", J.merge(prize(p.getAsJsonObject()), J.o("giftId", J.s(p.getAsJsonObject(), "id"))));
            break;
        }
        JsonArray winners = new JsonArray();
        for (JsonObject g : st.table("giftOrders").where(g -> J.eq(g, "eventId", J.s(e, "id")) && !J.s(g, "prizeTitle", "").isEmpty())) {
            JsonObject w = author(J.s(g, "userId"));
            // a winner's number: his place among the event's winners, in the order they won
            w.addProperty("number", winners.size() + 1);
            winners.add(w);
        }
        o.add("winnerList", winners);
        return o;
    }

    private Object signup(Req r) {
        String uid = r.need();
        JsonObject e = row("events", r.p("eventId", "id"), "活动");
        boolean on = r.i("optType", 1) == 1;
        if (on == signed(e, uid)) throw fail(on ? "您已报名" : "您还未报名");
        if (on) {
            if (Store.now().compareTo(J.s(e, "eventEndTime", "9")) > 0) throw fail("活动已结束");
            int limit = J.i(e, "signUpLimit", 0);
            if (limit > 0 && J.arr(e, "_signed").size() >= limit) throw fail("报名人数已满");
            int cost = J.i(e, "eventPayPoint", 0);
            JsonObject u = st.users().get(uid);
            if (cost > J.i(u, "pointBalance", 0)) throw fail("积分不足");
            st.points(uid, -cost, 20);
        } else {
            st.points(uid, J.i(e, "eventPayPoint", 0), 21);
        }
        toggle(e, "_signed", uid);
        return null;
    }

    private Object vote(Req r) {
        String uid = r.need();
        JsonObject e = row("events", r.p("id", "eventId"), "活动");
        String now = Store.now();
        if (now.compareTo(J.s(e, "eventStartTime", "")) < 0 || now.compareTo(J.s(e, "eventEndTime", "9")) > 0) throw fail("不在投票时间内");
        for (JsonElement x : J.arr(e, "voteOptions")) if (has(x.getAsJsonObject(), "_voters", uid)) throw fail("您已投过票");
        String choices = req(r, "choicesId", "choiceIds");
        String[] ids = choices.replaceAll("[\\[\\]\" ]", "").split(",");
        int max = Math.max(1, J.i(e, "maxSelectNum", 1));
        if (ids.length > max) throw fail("最多选择" + max + "项");
        for (String id : ids) {
            JsonObject op = null;
            for (JsonElement x : J.arr(e, "voteOptions")) if (J.eq(x.getAsJsonObject(), "id", id)) op = x.getAsJsonObject();
            if (op == null) throw fail("选项不存在");
            toggle(op, "_voters", uid);
        }
        // the event with the new counts (the app reloads the event on a non-empty answer)
        return event(e, uid);
    }

    /** The lottery of an event: one draw per participant; the prize pool's "weight" decides, an empty slot is a miss. */
    private Object luckDraw(Req r) {
        String uid = r.need();
        JsonObject e = row("events", r.p("eventId"), "活动");
        String eid = J.s(e, "id");
        boolean took = signed(e, uid);
        for (JsonElement x : J.arr(e, "voteOptions")) took |= has(x.getAsJsonObject(), "_voters", uid);
        if (!took) throw fail("参与活动后才能抽奖");
        JsonObject done = st.table("giftOrders").first(g -> J.eq(g, "userId", uid) && J.eq(g, "eventId", eid));
        if (done != null) return prize(done);
        JsonArray pool = J.arr(e, "prizes");
        int total = 0;
        for (JsonElement p : pool) total += J.i(p.getAsJsonObject(), "weight", 1) * (J.i(p.getAsJsonObject(), "stock", 1) > 0 ? 1 : 0);
        int miss = J.i(e, "missWeight", 0);
        int roll = Store.RANDOM.nextInt(Math.max(1, total + miss));
        JsonObject won = null;
        for (JsonElement p : pool) {
            JsonObject q = p.getAsJsonObject();
            if (J.i(q, "stock", 1) <= 0) continue;
            roll -= J.i(q, "weight", 1);
            if (roll < 0) {
                won = q;
                break;
            }
        }
        JsonObject g = J.o("userId", uid, "eventId", eid, "orderId", "G" + System.currentTimeMillis() + Store.RANDOM.nextInt(10),
                "createTime", Store.now(), "isRead", 0, "isFillAddress", 0, "source", "event");
        // a miss is an order without a prize (no title), as the scratch card reads it
        if (won != null) {
            won.addProperty("stock", J.i(won, "stock", 1) - 1);
            g.addProperty("prizeType", J.i(won, "prizeType", 1));
            g.addProperty("prizeTitle", J.s(won, "prizeTitle"));
            g.addProperty("prizeImg", J.s(won, "prizeImg"));
            g.addProperty("prizeIntro", J.s(won, "prizeIntro"));
            g.addProperty("giftId", J.s(won, "id"));
            g.addProperty("prizeSender", J.i(won, "prizeSender", 1));
            // prize types as the app reads them: 0 a thing sent to an address, 1 points
            if (J.i(won, "prizeType", 1) == 1) st.points(uid, J.i(won, "point", 0), 22);
        }
        st.table("giftOrders").add(g);
        return prize(g);
    }

    static JsonObject prize(JsonObject g) {
        return J.pick(g, "prizeImg", "prizeTitle", "prizeIntro", "prizeType", "orderId", "prizeSender", "isRead", "isFillAddress", "giftId");
    }
}
