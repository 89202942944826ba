/*
 * Empty marker annotation with no members, kept at the default CLASS retention.
 */
package com.zalvitro.pi.model.annotation;

public @interface SmsType {}
