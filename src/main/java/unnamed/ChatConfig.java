package unnamed;

import java.math.BigDecimal;

/**
 * getChatUrl reads the session and the host each time it is called, so the chat page is that of the
 * user signed in at that moment.
 */
public final class ChatConfig {

    // Customer-service chat page for the signed-in user, on the host the api.url setting names
    public static String getChatUrl() {
        return RetrofitClient.getYudoUrl() + "dmt/ChatClient/IndexNew?com=YOUR_COMPANY_ID"
            + "&id=online&userId="
            + UserSession.getUserId()
            + "&userName="
            + UserSession.getLoginName()
            + "&userHeadImageUrl="
            + UserSession.getUserHeadImageUrl();
    }
    public static final BigDecimal TEN = BigDecimal.TEN;
    // Points per yuan: prices become points as price × TEN, so points become yuan as points / POINTS_RATE
    public static final BigDecimal POINTS_RATE = TEN;

}
