/*
 * Declares the backend's HTTP endpoints for Retrofit to implement at runtime, one method per path.
 * Almost every call is a POST whose single @Body object is serialized by the converter the
 * Retrofit instance was built with, and whose reply is decoded into ErrorResponse; only the six
 * custom-connector calls decode into McpCustomConnectorResponse, and downloadFile alone is a GET
 * returning the raw body. Some methods add a @Tag object that travels with the OkHttp request for
 * interceptors to read but is never sent. For the suspend methods Retrofit throws HttpException on
 * a non-2xx status instead of returning a body.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * Retrofit API for the prirelia backend. Every method except getAppConfig and downloadFile is a
 * Kotlin suspend function. Retrofit recognises this only when Continuation is the last parameter,
 * so new parameters go before it. The Object return carries either the result or the suspension
 * marker, so these are meant to be called from Kotlin coroutines. Paths have no leading slash, so
 * Retrofit resolves them relative to the base URL and keeps any path it carries; that base must
 * end with '/'.
 */
public interface PrireLiaService {
    @POST("prirelia/app/upload")
    @Multipart
    Object uploadApp(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, Continuation<? super ErrorResponse> continuation);

    /**
     * All the custom-connector calls decode into McpCustomConnectorResponse, so the converter must
     * handle that type; switching one to ErrorResponse changes what its callers receive.
     */
    @POST("prirelia/mcp/custom-connector/create")
    Object createCustomConnector(@Body CustomConnectorCreateRequest customConnectorCreateRequest, Continuation<? super McpCustomConnectorResponse> continuation);

    /**
     * Delete, disconnect and connect send the same ConnectorSession body and differ only in path,
     * so the server tells the operation apart by URL alone.
     */
    @POST("prirelia/mcp/custom-connector/delete")
    Object deleteCustomConnector(@Body ConnectorSession connectorSession, Continuation<? super McpCustomConnectorResponse> continuation);

    @POST("prirelia/mcp/custom-connector/disconnect")
    Object disconnectCustomConnector(@Body ConnectorSession connectorSession, Continuation<? super McpCustomConnectorResponse> continuation);

    @POST("prirelia/mcp/custom-connector/connect")
    Object connectCustomConnector(@Body ConnectorSession connectorSession, Continuation<? super McpCustomConnectorResponse> continuation);

    /**
     * Update posts a full ConnectorConfig rather than a ConnectorSession.
     */
    @POST("prirelia/mcp/custom-connector/update")
    Object updateCustomConnector(@Body ConnectorConfig connectorConfig, Continuation<? super McpCustomConnectorResponse> continuation);

    /**
     * Listing is also a POST, with the TokenRequest as its body, not a GET with query parameters.
     */
    @POST("prirelia/mcp/custom-connector/list")
    Object listCustomConnectors(@Body TokenRequest tokenRequest, Continuation<? super McpCustomConnectorResponse> continuation);

    @POST("prirelia/device/status")
    Object getDeviceStatus(@Body DeviceState2 deviceState2, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Bind and unbind reuse the DeviceState2 body and the resolver tag of the status call.
     */
    @POST("prirelia/device/bind")
    Object bindDevice(@Body DeviceState2 deviceState2, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/device/unbind")
    Object unbindDevice(@Body DeviceState2 deviceState2, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Rename takes a DeviceInfo body but keeps the same resolver tag as status, bind and unbind.
     */
    @POST("prirelia/device/rename")
    Object renameDevice(@Body DeviceInfo deviceInfo, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Firmware check carries no resolver tag, so an interceptor looking for one finds null here.
     */
    @POST("prirelia/device/firmware/check")
    Object checkFirmware(@Body FirmwareRequest firmwareRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Posts under the user/device path, distinct from the device/list call below, which takes a
     * DeviceListRequest and a tag.
     */
    @POST("prirelia/user/device/list")
    Object listUserDevices(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/device/disconnect")
    Object disconnectDevice(@Body DeviceDisconnectRequest deviceDisconnectRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/device/list")
    Object listDevices(@Body DeviceListRequest deviceListRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Every calendar call from here through the event operation carries the CachedTokenResolver
     * tag.
     */
    @POST("prirelia/calendar/account/list")
    Object listCalendarAccounts(@Body ApiClientHolder apiClientHolder, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/calendar/account/connect")
    Object connectCalendarAccount(@Body CalendarAccountConnectRequest calendarAccountConnectRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Setting the default account sends a RedirectTarget as the body.
     */
    @POST("prirelia/calendar/account/setDefault")
    Object setDefaultCalendarAccount(@Body RedirectTarget redirectTarget, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/calendar/account/update")
    Object updateCalendarAccount(@Body CalendarProviderState calendarProviderState, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/calendar/account/remove")
    Object removeCalendarAccount(@Body CalendarAccountRemoveRequest calendarAccountRemoveRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/calendar/account/events")
    Object listCalendarEvents(@Body CalendarEventsRequest calendarEventsRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Upsert and delete take different body types, CalendarEventRequest and
     * CalendarEventEditRequest, so the two cannot share a request object.
     */
    @POST("prirelia/calendar/account/event/upsert")
    Object upsertCalendarEvent(@Body CalendarEventRequest calendarEventRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/calendar/account/event/delete")
    Object deleteCalendarEvent(@Body CalendarEventEditRequest calendarEventEditRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/calendar/account/event/operation")
    Object operateCalendarEvent(@Body ProviderOperationRequest providerOperationRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Import and disconnect post without a tag; disconnect needs only the ApiClientHolder.
     */
    @POST("prirelia/notion/import")
    Object importNotion(@Body ContentRecord contentRecord, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/notion/disconnect")
    Object disconnectNotion(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Profile update and profile fetch go to separate paths; the fetch posts an ApiClientHolder
     * body.
     */
    @POST("prirelia/user/updateProfile")
    Object updateProfile(@Body ProfileUpdateRequest profileUpdateRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/profile")
    Object getUserProfile(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Get and reset share the TokenHolder body; only the path differs between them.
     */
    @POST("prirelia/mcp/access-key/get")
    Object getAccessKey(@Body TokenHolder tokenHolder, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/mcp/access-key/reset")
    Object resetAccessKey(@Body TokenHolder tokenHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * These connector calls decode into ErrorResponse, unlike the custom-connector ones above,
     * though both sit under the mcp path.
     */
    @POST("prirelia/mcp/connector/list")
    Object listConnectors(@Body ConnectorListRequest connectorListRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/mcp/connector/detail")
    Object getConnectorDetail(@Body McpConnectorRequest mcpConnectorRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/mcp/connector/saveCredentials")
    Object saveConnectorCredentials(@Body ProviderCredentialsAction providerCredentialsAction, Continuation<? super ErrorResponse> continuation);

    /**
     * Connect and disconnect send the same McpConnectorRequest type as the detail call.
     */
    @POST("prirelia/mcp/connector/connect")
    Object connectConnector(@Body McpConnectorRequest mcpConnectorRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/mcp/connector/disconnect")
    Object disconnectConnector(@Body McpConnectorRequest mcpConnectorRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Enabling and tool permission each have their own request type; neither carries a tag.
     */
    @POST("prirelia/mcp/connector/setEnabled")
    Object setConnectorEnabled(@Body ConnectorEnabledRequest connectorEnabledRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/mcp/connector/setToolPermission")
    Object setToolPermission(@Body ToolPermissionRequest toolPermissionRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * authCode shares its CodeBlock body type with scanCode further down.
     */
    @POST("prirelia/user/authCode")
    Object requestAuthCode(@Body CodeBlock codeBlock, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/loginCode")
    Object requestLoginCode(@Body ContactDetails contactDetails, Continuation<? super ErrorResponse> continuation);

    /**
     * None of the sign-in calls carry the resolver tag, so an interceptor keyed on it sees null
     * for all of them.
     */
    @POST("prirelia/user/login")
    Object login(@Body LoginBuilder loginBuilder, Continuation<? super ErrorResponse> continuation);

    /**
     * Account deletion and logout post the same ApiClientHolder body and differ only by path.
     */
    @POST("prirelia/user/delAccount")
    Object deleteAccount(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/logout")
    Object logout(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Bind, bindCode and unbind each use their own body type.
     */
    @POST("prirelia/user/bind")
    Object bindUser(@Body UserBindRequest userBindRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/bindCode")
    Object bindUserCode(@Body TypedIdentifierNode typedIdentifierNode, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/unbind")
    Object unbindUser(@Body UserUnbindRequest userUnbindRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Prompt update and delete share PromptsRequest, so one object can feed either call.
     */
    @POST("prirelia/user/prompt/update")
    Object updatePrompt(@Body PromptsRequest promptsRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/prompt/delete")
    Object deletePrompt(@Body PromptsRequest promptsRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/feedback")
    Object submitFeedback(@Body FeedbackSubmitRequest feedbackSubmitRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/scanCode")
    Object scanCode(@Body CodeBlock codeBlock, Continuation<? super ErrorResponse> continuation);

    /**
     * Exchange takes a CodeExchangeRequest, not the CodeBlock used by authCode and scanCode.
     */
    @POST("prirelia/user/exchange")
    Object exchangeCode(@Body CodeExchangeRequest codeExchangeRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Same multipart shape as uploadApp: a self-named file part plus keyed form fields.
     */
    @POST("prirelia/user/uploadAvatar")
    @Multipart
    Object uploadAvatar(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, Continuation<? super ErrorResponse> continuation);

    /**
     * The three settings calls are the only user/ calls carrying the resolver tag.
     */
    @POST("prirelia/user/setting/list")
    Object listUserSettings(@Body ApiClientHolder apiClientHolder, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/setting/update")
    Object updateUserSetting(@Body UserSettingUpdateRequest userSettingUpdateRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/setting/info")
    Object getUserSettingInfo(@Body ApiClientHolder apiClientHolder, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/user/getEduOffer")
    Object getEduOffer(@Body EduOfferRequest eduOfferRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Register and unregister take different body types, DeviceRegistrationRequest and
     * DeviceViewModel.
     */
    @POST("prirelia/push/devices/register")
    Object registerPushDevice(@Body DeviceRegistrationRequest deviceRegistrationRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/push/devices/unregister")
    Object unregisterPushDevice(@Body DeviceViewModel deviceViewModel, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/push/messages/list")
    Object listPushMessages(@Body SceneQueryRequest sceneQueryRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/push/messages/detail")
    Object getPushMessageDetail(@Body PushMessageDetailRequest pushMessageDetailRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Each skill operation has its own body type, so list, get, create, update, delete, enable and
     * disable cannot share a request object.
     */
    @POST("prirelia/agent/skills/list")
    Object listSkills(@Body SearchRequest searchRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/skills/get")
    Object getSkill(@Body SkillRequest skillRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/skills/create")
    Object createSkill(@Body NotificationContent notificationContent, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/skills/update")
    Object updateSkill(@Body ContentItem contentItem, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/skills/delete")
    Object deleteSkill(@Body DataRecord dataRecord, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/skills/enable")
    Object enableSkill(@Body DataIdRecord dataIdRecord, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/skills/disable")
    Object disableSkill(@Body SkillDisableRequest skillDisableRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Session calls use separate body types, including two distinct ones for get and delete.
     */
    @POST("prirelia/agent/sessions/list")
    Object listSessions(@Body NoteSearchRequest noteSearchRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/sessions/get")
    Object getSession(@Body SessionRequest sessionRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/sessions/delete")
    Object deleteSession(@Body SessionRequest2 sessionRequest2, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/sessions/search")
    Object searchSessions(@Body SearchNotesRequest searchNotesRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/sessions/rename")
    Object renameSession(@Body FeedbackRequest feedbackRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/sessions/pin")
    Object pinSession(@Body PinRequest pinRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/sessions/read")
    Object markSessionRead(@Body SessionReadRequest sessionReadRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Cancel is a suspend call like the rest, so it resumes only after the server answers.
     */
    @POST("prirelia/agent/chat/cancel")
    Object cancelChat(@Body MessageIdPayload messageIdPayload, Continuation<? super ErrorResponse> continuation);

    /**
     * Three suggested-query calls, general, note and schedule, each under its own path and body
     * type.
     */
    @POST("prirelia/agent/suggestedQueries")
    Object getSuggestedQueries(@Body LanguageConfig languageConfig, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/notes/suggestedQueries")
    Object getNoteSuggestedQueries(@Body NoteSuggestedQueriesRequest noteSuggestedQueriesRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/scheduleSuggestedQueries")
    Object getScheduleSuggestedQueries(@Body ScopedDelegate scopedDelegate, Continuation<? super ErrorResponse> continuation);

    /**
     * delete and deleteAll are separate paths with separate body types.
     */
    @POST("prirelia/agent/memory/delete")
    Object deleteMemory(@Body SessionDeletedRequest sessionDeletedRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/memory/deleteAll")
    Object deleteAllMemories(@Body SessionExistsRequest sessionExistsRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/memory/list")
    Object listMemories(@Body SessionListRequest sessionListRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/memory/update")
    Object updateMemory(@Body MemoryEntry memoryEntry, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/memory/user")
    Object getUserMemory(@Body TimedTextContent timedTextContent, Continuation<? super ErrorResponse> continuation);

    /**
     * Agent bind calls carry no tag, unlike the device bind calls above.
     */
    @POST("prirelia/agent/bind/unbind")
    Object unbindAgent(@Body AgentUnbindRequest agentUnbindRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/bind/status")
    Object getAgentBindStatus(@Body SessionCredentials sessionCredentials, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/bind/list")
    Object listAgentBinds(@Body AgentBindListRequest agentBindListRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/bind/start")
    Object startAgentBind(@Body AgentBindStartRequest agentBindStartRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Schedule calls post under agent/schedules with one body type per operation.
     */
    @POST("prirelia/agent/schedules/detail")
    Object getScheduleDetail(@Body RemoteRequest remoteRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/schedules/update")
    Object updateSchedule(@Body TaskUpdateRequest taskUpdateRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/schedules/delete")
    Object deleteSchedule(@Body TaskHolder taskHolder, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/agent/schedules/list")
    Object listSchedules(@Body SearchQueryRequest searchQueryRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * File URLs are fetched by POST with a FileListRequest body.
     */
    @POST("prirelia/file/urls")
    Object getFileUrls(@Body FileListRequest fileListRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Generic file upload with the same multipart shape as uploadApp.
     */
    @POST("prirelia/file/upload")
    @Multipart
    Object uploadFile(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, Continuation<? super ErrorResponse> continuation);

    /**
     * createOrder and verifyOrder take different bodies; neither is tagged.
     */
    @POST("prirelia/pay/createOrder")
    Object createOrder(@Body ProductPurchase productPurchase, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/pay/verifyOrder")
    Object verifyOrder(@Body ReceiptPayload receiptPayload, Continuation<? super ErrorResponse> continuation);

    /**
     * Multipart with a part named data, whose content type comes from the given RequestBody,
     * followed by every part in the list; an empty list sends only data, and the list parts must
     * carry their own names.
     */
    @POST("prirelia/note/item/update")
    @Multipart
    Object updateNoteItem(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> list, Continuation<? super ErrorResponse> continuation);

    /**
     * Deletion is a plain POST with a NoteItemsRequest body, not multipart.
     */
    @POST("prirelia/note/item/delete")
    Object deleteNoteItem(@Body NoteItemsRequest noteItemsRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Same data-plus-parts layout as updateNoteItem.
     */
    @POST("prirelia/note/item/add")
    @Multipart
    Object addNoteItem(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> list, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/app/version")
    Object getAppVersion(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Not a suspend function: the returned Call sends nothing until execute or enqueue, execute
     * blocks the calling thread, and a Call runs once, so a retry needs clone.
     */
    @POST("prirelia/app/config")
    Call<ErrorResponse> getAppConfig(@Body ApiClientHolder apiClientHolder);

    /**
     * The only app/ call with the resolver tag.
     */
    @POST("prirelia/app/sidebarAds")
    Object getSidebarAds(@Body SidebarAdsRequest sidebarAdsRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Note version posts a NoteIdsQuery; batch get and detail below use NoteIdsRequest and
     * NoteIdsCommand, three separate types.
     */
    @POST("prirelia/note/version")
    Object getNoteVersion(@Body NoteIdsQuery noteIdsQuery, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/stopShare")
    Object stopNoteShare(@Body NoteStopShareRequest noteStopShareRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Same data-plus-parts multipart layout as the note item calls.
     */
    @POST("prirelia/note/update")
    @Multipart
    Object updateNote(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> list, Continuation<? super ErrorResponse> continuation);

    /**
     * share, share/list and share/exists each take their own request type.
     */
    @POST("prirelia/note/share")
    Object shareNote(@Body NoteShareRequest noteShareRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/share/list")
    Object listNoteShares(@Body NoteShareListRequest noteShareListRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/share/exists")
    Object checkNoteShareExists(@Body NoteShareExistsRequest noteShareExistsRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/delete")
    Object deleteNote(@Body NotesHolder notesHolder, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/copy")
    Object copyNote(@Body NoteRequest noteRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/batch/get")
    Object getNotesBatch(@Body NoteIdsRequest noteIdsRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/detail")
    Object getNoteDetail(@Body NoteIdsCommand noteIdsCommand, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/note/shareSummary")
    Object getNoteShareSummary(@Body NoteShareSummaryRequest noteShareSummaryRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/todo/update")
    Object updateTodo(@Body TodoListState todoListState, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/todo/detail")
    Object getTodoDetail(@Body TodoDetailRequest todoDetailRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/todo/version")
    Object getTodoVersion(@Body ApiClientHolder apiClientHolder, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Contact calls follow the update, detail, version pattern with no tag.
     */
    @POST("prirelia/contact/update")
    Object updateContact(@Body ContactsState contactsState, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/contact/detail")
    Object getContactDetail(@Body ContactSelectionState contactSelectionState, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/contact/version")
    Object getContactVersion(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Topic calls repeat the update, detail, version pattern, also untagged.
     */
    @POST("prirelia/topic/update")
    Object updateTopic(@Body TopicsModel topicsModel, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/topic/detail")
    Object getTopicDetail(@Body TopicDetailRequest topicDetailRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/topic/version")
    Object getTopicVersion(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Update and delete send the same EventListHolder body, so which operation applies depends on
     * the path; all four event calls are tagged.
     */
    @POST("prirelia/event/update")
    Object updateEvent(@Body EventListHolder eventListHolder, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/event/delete")
    Object deleteEvent(@Body EventListHolder eventListHolder, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/event/detail")
    Object getEventDetail(@Body EventLogRequest eventLogRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/event/list")
    Object listEvents(@Body EventsRequest eventsRequest, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    /**
     * Multipart upload that also attaches the resolver tag; polishSentence below has the same
     * parts but no tag.
     */
    @POST("prirelia/ai/sentence")
    @Multipart
    Object createSentence(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/ai/sentence/polish")
    @Multipart
    Object polishSentence(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, Continuation<? super ErrorResponse> continuation);

    /**
     * Status check posts a SessionBoundRequest rather than repeating the multipart upload.
     */
    @POST("prirelia/ai/sentence/polish/status")
    Object getPolishStatus(@Body SessionBoundRequest sessionBoundRequest, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/ai/completions")
    Object requestCompletions(@Body ChatCompletionRequest chatCompletionRequest, Continuation<? super ErrorResponse> continuation);

    /**
     * Transcription is tagged while processAudio below is not, although both send the same
     * multipart shape.
     */
    @POST("prirelia/ai/transcriptions")
    @Multipart
    Object transcribeAudio(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/ai/audio/process")
    @Multipart
    Object processAudio(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> map, Continuation<? super ErrorResponse> continuation);

    /**
     * Result fetch is tagged, unlike the processAudio upload it follows.
     */
    @POST("prirelia/ai/audio/processResult")
    Object getAudioProcessResult(@Body SourceSession sourceSession, @Tag CachedTokenResolver cachedTokenResolver, Continuation<? super ErrorResponse> continuation);

    @POST("prirelia/invite/status")
    Object getInviteStatus(@Body ApiClientHolder apiClientHolder, Continuation<? super ErrorResponse> continuation);

    /**
     * Invite status and fillCode are untagged; fillCode posts a CodeBearer.
     */
    @POST("prirelia/invite/fillCode")
    Object fillInviteCode(@Body CodeBearer codeBearer, Continuation<? super ErrorResponse> continuation);

    /**
     * The tag here is keyed by the ExpectedValue class, so request.tag(CachedTokenResolver.class)
     * returns null for this call and only request.tag(ExpectedValue.class) finds it.
     */
    @POST("prirelia/fav/sync")
    Object syncFavorites(@Body FavoritesSyncRequest favoritesSyncRequest, @Tag ExpectedValue expectedValue, Continuation<? super ErrorResponse> continuation);

    @Streaming
    @GET
    Object downloadFile(@Url String str, Continuation<? super ResponseBody> continuation);
}
