package unnamed;

import java.math.BigDecimal;

/**
 * Fields are set once, when the class is first initialized, so CHAT_URL holds the session values
 * read at that moment.
 */
public final class ChatConfig {

    // Customer-service chat page for the signed-in user, on the host the api.url setting names
    public static final String CHAT_URL = RetrofitClient.getYudoUrl() + "dmt/ChatClient/IndexNew?com=YOUR_COMPANY_ID"
            + "&id=online&userId="
            + UserSession.getUserId()
            + "&userName="
            + UserSession.getLoginName()
            + "&userHeadImageUrl="
            + UserSession.getUserHeadImageUrl();
    public static final BigDecimal TEN = BigDecimal.TEN;
    // Points per yuan: prices become points as price × TEN, so points become yuan as points / POINTS_RATE
    public static final BigDecimal POINTS_RATE = TEN;

}
