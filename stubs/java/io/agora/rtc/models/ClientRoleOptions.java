// Stand-in for Agora RTC SDK io.agora.rtc.models.ClientRoleOptions.
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
