package transport;

import app.transport.ScheduleCallback;

import events.LogEvent;

/** Hands events to the transport runtime for sending. */
public interface EventTransport {
    void send(LogEvent event, ScheduleCallback callback);
}
