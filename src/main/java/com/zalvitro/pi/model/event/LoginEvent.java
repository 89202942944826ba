package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * Posted after a successful login; field-less, posting it is the whole message.
 */
@Data
public class LoginEvent {
}
