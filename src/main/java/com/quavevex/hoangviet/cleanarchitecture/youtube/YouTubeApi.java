/*
 * Wraps the YouTube Data API calls for one live broadcast. createLiveEvent inserts a public
 * broadcast scheduled shortly ahead, inserts a 720p 30fps RTMP stream and binds the two.
 * checkStreamStatus later moves the broadcast to live once the stream reports active, and endEvent
 * completes it. The broadcast id from the last createLiveEvent call sits in a static field that
 * getLiveCurrentEvent reads, so that call depends on createLiveEvent having run first in the same
 * process. getLiveEvents and getLiveCurrentEvent pair each broadcast with its bound stream's
 * ingestion address through getIngestionAddress, which costs one extra request per bound stream.
 */
package com.quavevex.hoangviet.cleanarchitecture.youtube;

import android.util.Log;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.IngestionInfo;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamSnippet;
import com.google.api.services.youtube.model.MonitorStreamInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;

public class YouTubeApi {
    /**
     * 30 * 4 * 1000 = 120,000 ms, so the scheduled start is two minutes after the call.
     */
    private static final int FUTURE_DATE_OFFSET_MILLIS = (30 * 4 * 1000);
    /**
     * Static state shared by all callers; every createLiveEvent call that gets past the broadcast
     * insert overwrites it, and getLiveCurrentEvent reads it.
     */
    private static String broadcastId;

    /**
     * Makes three requests in order: insert the broadcast, insert the stream, then bind the stream
     * to the broadcast. The bind needs both returned ids, so it must come last. Every failure
     * reaches the caller as an IOException.
     */
    public static void createLiveEvent(YouTube youtube, String description, String title) throws IOException {
        // The pattern, with a literal Z and the UTC zone set below, yields a UTC time string in
        // RFC 3339 form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Start time can be any time in the future.

        long startTimestamp = System.currentTimeMillis() + FUTURE_DATE_OFFSET_MILLIS;

        Date startDate = new Date();
        startDate.setTime(startTimestamp);
        // Formatting here and parsing back below truncates the time to whole seconds; for example,
        // a start at 12:00:05.789 UTC is scheduled as 12:00:05.
        String startTimeString = dateFormat.format(startDate);

        // Create a snippet with the title, description and scheduled start time.
        try {
            LiveBroadcastSnippet broadcastSnippet = new LiveBroadcastSnippet();
            broadcastSnippet.setTitle("SmartBoard");
            broadcastSnippet.setDescription(description);
            // dateFormat.parse can throw ParseException, which is not an IOException, so it
            // reaches the Throwable branch below.
            broadcastSnippet.setScheduledStartTime(new DateTime(dateFormat.parse(startTimeString)));


            // Disable the monitor stream and make the broadcast public.

            LiveBroadcastContentDetails contentDetails = new LiveBroadcastContentDetails();
            MonitorStreamInfo monitorStream = new MonitorStreamInfo();
            monitorStream.setEnableMonitorStream(false);
            contentDetails.setMonitorStream(monitorStream);
            LiveBroadcastStatus status = new LiveBroadcastStatus();
            status.setPrivacyStatus("public");
            LiveBroadcast broadcast = new LiveBroadcast();
            broadcast.setKind("youtube#liveBroadcast");
            broadcast.setSnippet(broadcastSnippet);
            broadcast.setStatus(status);
            broadcast.setContentDetails(contentDetails);
            // The part list names which resource parts the request writes and the response
            // returns.
            YouTube.LiveBroadcasts.Insert liveBroadcastInsert = youtube.liveBroadcasts().insert("snippet,status,contentDetails,id", broadcast);

            LiveBroadcast returnedBroadcast = liveBroadcastInsert.execute();
            // Stored before the stream is created, so it names the new broadcast even if a later
            // step throws.
            broadcastId = returnedBroadcast.getId();

            // Create a snippet with title and description for the stream.
            LiveStreamSnippet streamSnippet = new LiveStreamSnippet();
            streamSnippet.setTitle("SmartBoard");
            streamSnippet.setDescription(description);

            CdnSettings cdnSettings = new CdnSettings();
            // Together these set RTMP ingestion at 720p and 30 frames per second for the new
            // stream.
            cdnSettings.setFrameRate("30fps");
            cdnSettings.setResolution("720p");
            cdnSettings.setIngestionType("rtmp");

            LiveStream stream = new LiveStream();
            stream.setKind("youtube#liveStream");
            stream.setSnippet(streamSnippet);
            stream.setCdn(cdnSettings);

            YouTube.LiveStreams.Insert liveStreamInsert = youtube.liveStreams().insert("snippet,cdn,id,contentDetails,status", stream);

            LiveStream returnedStream = liveStreamInsert.execute();

            // Uses the returned broadcast's own id, which at this point equals the static field.
            YouTube.LiveBroadcasts.Bind liveBroadcastBind = youtube.liveBroadcasts().bind(returnedBroadcast.getId(), "id,contentDetails,snippet");

            liveBroadcastBind.setStreamId(returnedStream.getId());
            liveBroadcastBind.execute();

        } catch (GoogleJsonResponseException e) {
            // GoogleJsonResponseException extends IOException, so this branch must stay before the
            // IOException one. It logs the API error code and message and rethrows the same
            // exception.
            System.err.println("GoogleJsonResponseException code: " + e.getDetails().getCode() + " : "
                    + e.getDetails().getMessage());
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            System.err.println("IOException: " + e.getMessage());
            e.printStackTrace();
            throw e;
        } catch (Throwable t) {
            System.err.println("Throwable: " + t.getStackTrace());
            t.printStackTrace();
            // Anything else, runtime errors and ParseException included, is wrapped so that
            // callers only ever see IOException.
            throw new IOException(t);
        }
    }

    /**
     * Lists the broadcasts whose status is upcoming and returns one EventData per item, in
     * response order. Items with no bound stream keep only the event and get no ingestion address
     * or stream id.
     */
    public static List<EventData> getLiveEvents(YouTube youtube) throws IOException {
        YouTube.LiveBroadcasts.List liveBroadcastRequest =
                youtube.liveBroadcasts().list("id,snippet,contentDetails");
        liveBroadcastRequest.setBroadcastStatus("upcoming");
        LiveBroadcastListResponse listResponse = liveBroadcastRequest.execute();
        // Presized to the item count, since exactly one entry is added per item.
        List<EventData> mEvents = new ArrayList<>(listResponse.getItems().size());
        for (LiveBroadcast event : listResponse.getItems()) {
            EventData data = new EventData();
            data.setEvent(event);
            String streamId = event.getContentDetails().getBoundStreamId();
            if (streamId != null) {
                data.setIngestionAddress(getIngestionAddress(youtube, streamId));
                data.setStreamId(streamId);
            }
            mEvents.add(data);
        }
        return mEvents;
    }

    /**
     * Fetches the broadcast stored by createLiveEvent and returns it with its stream id and
     * ingestion address. Returns null when the response is empty or the broadcast has no bound
     * stream.
     */
    public static EventData getLiveCurrentEvent(YouTube youtube) throws IOException {
        YouTube.LiveBroadcasts.List liveBroadcastRequest =
                youtube.liveBroadcasts().list("id,snippet,contentDetails");
        liveBroadcastRequest.setId(broadcastId);
        LiveBroadcastListResponse listResponse = liveBroadcastRequest.execute();

        if (listResponse.getItems().size() > 0) {
            LiveBroadcast event = listResponse.getItems().get(listResponse.getItems().size() - 1);
            EventData data = new EventData();
            data.setEvent(event);
            String streamId = event.getContentDetails().getBoundStreamId();
            if (streamId != null) {
                data.setIngestionAddress(getIngestionAddress(youtube, streamId));
                data.setStreamId(streamId);
                return data;
            }
        }

        return null;
    }

    /**
     * Checks one stream's status. When the status is active, it transitions the broadcast to live
     * and calls shutdownNow on the given executor, which stops that executor's tasks. In every
     * other case, including a lookup that does not return exactly one stream, it does nothing, so
     * the caller can repeat it until the stream goes active.
     */
    public static void checkStreamStatus(YouTube youtube, String broadCastId, String streamId, ScheduledExecutorService executor) throws IOException {
        YouTube.LiveStreams.List streamInfo = youtube.liveStreams().list("status");
        streamInfo.setId(streamId);
        List<LiveStream> streamList = streamInfo.execute().getItems();
        if (streamList.size() == 1) {
            LiveStream stream = streamList.get(0);
            Log.v("Status", "the current stream status is : " + stream.getStatus().getStreamStatus());
            // Only the status "active" triggers the transition; any other value leaves the
            // broadcast as it is.
            if (stream.getStatus().getStreamStatus().equals("active")) {
                Log.v("active", "start broadcasting now");
                startEvent(youtube, broadCastId);
                // Runs after startEvent, so if the transition throws, the executor keeps running.
                executor.shutdownNow();
            }
        }
    }

    /**
     * Requests the live transition for the broadcast and asks for its status part back; the
     * response is discarded.
     */
    public static void startEvent(YouTube youtube, String broadcastId) throws IOException {
        youtube.liveBroadcasts()
                .transition("live", broadcastId, "status")
                .execute();
    }

    /**
     * Works like startEvent but moves the broadcast to the complete state, which ends it.
     */
    public static void endEvent(YouTube youtube, String broadcastId) throws IOException {
        youtube.liveBroadcasts()
                .transition("complete", broadcastId, "status")
                .execute();
    }

    /**
     * Reads the stream's CDN part and joins its ingestion address and stream name with a slash;
     * for example, address A and name B give "A/B". Returns an empty string when no stream matches
     * the id.
     */
    private static String getIngestionAddress(YouTube youtube, String streamId) throws IOException {
        YouTube.LiveStreams.List liveStreamRequest = youtube.liveStreams().list("cdn");
        liveStreamRequest.setId(streamId);
        LiveStreamListResponse listResponse = liveStreamRequest.execute();
        if (listResponse.getItems().isEmpty()) {
            return "";
        }
        LiveStream stream = listResponse.getItems().get(0);
        IngestionInfo ingestionInfo = stream.getCdn().getIngestionInfo();
        return ingestionInfo.getIngestionAddress() + "/" + ingestionInfo.getStreamName();
    }
}
