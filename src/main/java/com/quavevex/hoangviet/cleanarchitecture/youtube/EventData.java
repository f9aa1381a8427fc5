package com.quavevex.hoangviet.cleanarchitecture.youtube;

import com.google.api.services.youtube.model.LiveBroadcast;

/**
 * A live broadcast with the ingestion address and id of the stream bound to it; both stay null
 * while no stream is bound.
 */
public class EventData {
    private LiveBroadcast mEvent;
    private String mIngestionAddress;
    private String mStreamId;

    public LiveBroadcast getEvent() {
        return mEvent;
    }

    public void setEvent(LiveBroadcast event) {
        mEvent = event;
    }

    public String getIngestionAddress() {
        return mIngestionAddress;
    }

    public void setIngestionAddress(String ingestionAddress) {
        mIngestionAddress = ingestionAddress;
    }

    public String getStreamId() {
        return mStreamId;
    }

    public void setStreamId(String streamId) {
        mStreamId = streamId;
    }
}
