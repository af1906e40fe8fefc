/*
 * Stand-in for the ring's native core `ring_ffi` (a Rust library reached through UniFFI and JNA)
 * and for the ring behind it. It exports the C symbols the Kotlin bindings in
 * com.prirelia.ring.internal call, reports the contract version and checksums they check, and
 * plays one ring. Built by build/prepare.py with gcc into the class path, where JNA finds it.
 */
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>
#include <strings.h>
#include <time.h>

typedef struct { int64_t capacity; int64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

/* ---- integrity: contract version and checksums (CRC-16/CCITT of each checksum's name) ---- */

uint32_t ffi_ring_ffi_uniffi_contract_version(void) { return 30; }

static uint16_t checksum(const char *name) {
    uint32_t crc = 0xFFFF;
    for (; *name; name++) {
        crc ^= ((uint8_t)*name) << 8;
        for (int i = 0; i < 8; i++) crc = (crc & 0x8000) ? (crc << 1) ^ 0x1021 : crc << 1;
        crc &= 0xFFFF;
    }
    return (uint16_t)crc;
}

#define CHECKSUM(name) uint32_t uniffi_ring_ffi_checksum_##name(void) { return checksum(#name); }
CHECKSUM(constructor_ffigesturerecordingsession_new)
CHECKSUM(constructor_ffiringclient_with_options)
CHECKSUM(constructor_ffiringclient_with_options_and_dfu_radio)
CHECKSUM(constructor_ffiringscanner_new)
CHECKSUM(func_canonical_ble_uuid)
CHECKSUM(func_classify_radio)
CHECKSUM(func_decide_radio)
CHECKSUM(func_decode_downloaded_audio)
CHECKSUM(func_evaluate_radio_loss)
CHECKSUM(func_gesture_recording_defaults)
CHECKSUM(method_ffidownloadprogresshandler_on_progress)
CHECKSUM(method_ffigesturerecordingsession_arm)
CHECKSUM(method_ffigesturerecordingsession_disarm)
CHECKSUM(method_ffigesturerecordingsession_is_armed)
CHECKSUM(method_ffigesturerecordingsession_is_recording)
CHECKSUM(method_ffigesturerecordingsession_last_audio_at)
CHECKSUM(method_ffigesturerecordingsession_on_audio)
CHECKSUM(method_ffigesturerecordingsession_on_key)
CHECKSUM(method_ffigesturerecordingsession_on_touch_audio_finish)
CHECKSUM(method_ffigesturerecordingsession_poll)
CHECKSUM(method_ffigesturerecordingsession_reset_recording)
CHECKSUM(method_ffipcmsink_abort)
CHECKSUM(method_ffipcmsink_finish)
CHECKSUM(method_ffipcmsink_open_part)
CHECKSUM(method_ffipcmsink_write)
CHECKSUM(method_ffiplatformradio_bind_sink)
CHECKSUM(method_ffiplatformradio_cancel_connect)
CHECKSUM(method_ffiplatformradio_cancel_token)
CHECKSUM(method_ffiplatformradio_radio_snapshot)
CHECKSUM(method_ffiplatformradio_start_connect)
CHECKSUM(method_ffiplatformradio_start_disconnect)
CHECKSUM(method_ffiplatformradio_start_scan)
CHECKSUM(method_ffiplatformradio_start_set_notify)
CHECKSUM(method_ffiplatformradio_start_write)
CHECKSUM(method_ffiplatformradio_stop_scan)
CHECKSUM(method_ffiradioeventsink_push_advertisement)
CHECKSUM(method_ffiradioeventsink_push_connect_failed)
CHECKSUM(method_ffiradioeventsink_push_disconnect_confirmed)
CHECKSUM(method_ffiradioeventsink_push_disconnected)
CHECKSUM(method_ffiradioeventsink_push_disconnected_on_link)
CHECKSUM(method_ffiradioeventsink_push_link_ready)
CHECKSUM(method_ffiradioeventsink_push_notification)
CHECKSUM(method_ffiradioeventsink_push_notify_complete)
CHECKSUM(method_ffiradioeventsink_push_physical_connection)
CHECKSUM(method_ffiradioeventsink_push_radio_state)
CHECKSUM(method_ffiradioeventsink_push_scan_failed)
CHECKSUM(method_ffiradioeventsink_push_write_complete)
CHECKSUM(method_ffirecordingsession_abort)
CHECKSUM(method_ffirecordingsession_dropped_frames)
CHECKSUM(method_ffirecordingsession_finish)
CHECKSUM(method_ffirecordingsession_start)
CHECKSUM(method_ffiringclient_acceleration_shimi)
CHECKSUM(method_ffiringclient_app_bind_device)
CHECKSUM(method_ffiringclient_app_connect_device)
CHECKSUM(method_ffiringclient_app_refresh_device)
CHECKSUM(method_ffiringclient_audio_queue_capacity)
CHECKSUM(method_ffiringclient_clear_hard_line)
CHECKSUM(method_ffiringclient_clear_listener)
CHECKSUM(method_ffiringclient_close_touch_test)
CHECKSUM(method_ffiringclient_communication_loopback_rate)
CHECKSUM(method_ffiringclient_communication_upload_speed)
CHECKSUM(method_ffiringclient_connect)
CHECKSUM(method_ffiringclient_delete_file)
CHECKSUM(method_ffiringclient_disconnect)
CHECKSUM(method_ffiringclient_download_all_files)
CHECKSUM(method_ffiringclient_download_file)
CHECKSUM(method_ffiringclient_download_file_full)
CHECKSUM(method_ffiringclient_dropped_audio_frames)
CHECKSUM(method_ffiringclient_format_fs)
CHECKSUM(method_ffiringclient_get_alarm_clock)
CHECKSUM(method_ffiringclient_get_battery)
CHECKSUM(method_ffiringclient_get_battery_status)
CHECKSUM(method_ffiringclient_get_bt_name)
CHECKSUM(method_ffiringclient_get_close_wifi)
CHECKSUM(method_ffiringclient_get_collection)
CHECKSUM(method_ffiringclient_get_file_content)
CHECKSUM(method_ffiringclient_get_file_memory)
CHECKSUM(method_ffiringclient_get_file_state)
CHECKSUM(method_ffiringclient_get_gomore_authorization)
CHECKSUM(method_ffiringclient_get_gomore_sleep)
CHECKSUM(method_ffiringclient_get_gomore_userinfo)
CHECKSUM(method_ffiringclient_get_hard_line)
CHECKSUM(method_ffiringclient_get_hardware_version)
CHECKSUM(method_ffiringclient_get_heart_rate)
CHECKSUM(method_ffiringclient_get_hid)
CHECKSUM(method_ffiringclient_get_hid_code)
CHECKSUM(method_ffiringclient_get_hid_fenda)
CHECKSUM(method_ffiringclient_get_holiday_setting)
CHECKSUM(method_ffiringclient_get_jm_collection)
CHECKSUM(method_ffiringclient_get_laohua_model)
CHECKSUM(method_ffiringclient_get_open_acceleration)
CHECKSUM(method_ffiringclient_get_open_gyroscope)
CHECKSUM(method_ffiringclient_get_open_ppg)
CHECKSUM(method_ffiringclient_get_open_temperature)
CHECKSUM(method_ffiringclient_get_open_wifi)
CHECKSUM(method_ffiringclient_get_ppg_automatic_collection)
CHECKSUM(method_ffiringclient_get_ppg_frequency)
CHECKSUM(method_ffiringclient_get_ppg_raw_data)
CHECKSUM(method_ffiringclient_get_scheduled_startup)
CHECKSUM(method_ffiringclient_get_sensor_frequency)
CHECKSUM(method_ffiringclient_get_sn)
CHECKSUM(method_ffiringclient_get_spo2)
CHECKSUM(method_ffiringclient_get_state)
CHECKSUM(method_ffiringclient_get_steps)
CHECKSUM(method_ffiringclient_get_temperature)
CHECKSUM(method_ffiringclient_get_touch_shield_seconds)
CHECKSUM(method_ffiringclient_get_uid)
CHECKSUM(method_ffiringclient_get_version)
CHECKSUM(method_ffiringclient_hello)
CHECKSUM(method_ffiringclient_initialize_gesture_recording)
CHECKSUM(method_ffiringclient_key_verification_fd)
CHECKSUM(method_ffiringclient_list_files_full)
CHECKSUM(method_ffiringclient_mcu_id_fd)
CHECKSUM(method_ffiringclient_open_touch_test)
CHECKSUM(method_ffiringclient_pause_device_recording)
CHECKSUM(method_ffiringclient_pause_recording)
CHECKSUM(method_ffiringclient_read_3_axis_sensors_shimi)
CHECKSUM(method_ffiringclient_read_6_axis_sensors_shimi)
CHECKSUM(method_ffiringclient_read_history)
CHECKSUM(method_ffiringclient_read_rssi)
CHECKSUM(method_ffiringclient_recording_session)
CHECKSUM(method_ffiringclient_request_file_list)
CHECKSUM(method_ffiringclient_reset_device)
CHECKSUM(method_ffiringclient_resume_device_recording)
CHECKSUM(method_ffiringclient_resume_recording)
CHECKSUM(method_ffiringclient_set_breath_light)
CHECKSUM(method_ffiringclient_set_bt_name)
CHECKSUM(method_ffiringclient_set_collection)
CHECKSUM(method_ffiringclient_set_gomore_authorization)
CHECKSUM(method_ffiringclient_set_gomore_user)
CHECKSUM(method_ffiringclient_set_hid)
CHECKSUM(method_ffiringclient_set_hid_fenda)
CHECKSUM(method_ffiringclient_set_holiday_setting)
CHECKSUM(method_ffiringclient_set_jm_collection)
CHECKSUM(method_ffiringclient_set_laohua_model)
CHECKSUM(method_ffiringclient_set_led)
CHECKSUM(method_ffiringclient_set_light)
CHECKSUM(method_ffiringclient_set_listener)
CHECKSUM(method_ffiringclient_set_local_recording)
CHECKSUM(method_ffiringclient_set_motor_param)
CHECKSUM(method_ffiringclient_set_open_ppg_automatic_collection)
CHECKSUM(method_ffiringclient_set_open_ppg_raw_data)
CHECKSUM(method_ffiringclient_set_ppg_frequency)
CHECKSUM(method_ffiringclient_set_scheduled_startup)
CHECKSUM(method_ffiringclient_set_serial)
CHECKSUM(method_ffiringclient_set_touch_shield_seconds)
CHECKSUM(method_ffiringclient_set_uid)
CHECKSUM(method_ffiringclient_set_user_info)
CHECKSUM(method_ffiringclient_shutdown)
CHECKSUM(method_ffiringclient_start_exercise)
CHECKSUM(method_ffiringclient_start_ota)
CHECKSUM(method_ffiringclient_start_recording)
CHECKSUM(method_ffiringclient_start_sport)
CHECKSUM(method_ffiringclient_stop_exercise)
CHECKSUM(method_ffiringclient_stop_play_shimi)
CHECKSUM(method_ffiringclient_stop_recording)
CHECKSUM(method_ffiringclient_stop_sport)
CHECKSUM(method_ffiringclient_sync_time)
CHECKSUM(method_ffiringclient_sync_time_zone)
CHECKSUM(method_ffiringclient_system_control)
CHECKSUM(method_ffiringclient_take_logs)
CHECKSUM(method_ffiringclient_vibrate_once)
CHECKSUM(method_ffiringclientlistener_on_event)
CHECKSUM(method_ffiringscanner_scan)
CHECKSUM(method_ffiringscanner_scan_with_customer_ids)
CHECKSUM(method_ffiringscanner_stop_scan)
CHECKSUM(method_ffiscanlistener_on_device)
CHECKSUM(method_ffiscanlistener_on_scan_failed)

/* ---- buffers ---- */

RustBuffer ffi_ring_ffi_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    RustBuffer b = { (int64_t)size, (int64_t)size, calloc(1, size ? size : 1) };
    (void)status;
    return b;
}

void ffi_ring_ffi_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void)status;
    free(buf.data);
}

/* A writer for the big-endian serialization the bindings read. */
typedef struct { uint8_t *data; int64_t len, cap; } Writer;

static void put(Writer *w, const void *p, int64_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, w->cap);
    }
    memcpy(w->data + w->len, p, n);
    w->len += n;
}
static void put_u8(Writer *w, uint8_t v) { put(w, &v, 1); }
static void put_be(Writer *w, uint64_t v, int n) { for (int i = n - 1; i >= 0; i--) put_u8(w, (uint8_t)(v >> (8 * i))); }
static void put_str(Writer *w, const char *s) { put_be(w, strlen(s), 4); put(w, s, strlen(s)); }
static RustBuffer done(Writer *w) { RustBuffer b = { w->cap, w->len, w->data }; return b; }

static uint64_t get_be(const uint8_t *p, int n) { uint64_t v = 0; for (int i = 0; i < n; i++) v = (v << 8) | p[i]; return v; }

/* ---- futures: each call returns one, resolved at once or later by the ring ---- */

typedef struct {
    pthread_mutex_t lock;
    int ready;
    ContinuationCallback waker;
    uint64_t waker_data;
    uint64_t value;
    double real;
    RustBuffer buffer;
    RustCallStatus status;
    int freed; /* the app let go of it before the ring resolved it: the resolver frees it */
} Future;

static Future *future_new(void) {
    Future *f = calloc(1, sizeof(Future));
    pthread_mutex_init(&f->lock, NULL);
    return f;
}

static void future_resolve(Future *f) {
    pthread_mutex_lock(&f->lock);
    if (f->freed) { pthread_mutex_unlock(&f->lock); free(f); return; }
    f->ready = 1;
    ContinuationCallback waker = f->waker;
    uint64_t data = f->waker_data;
    f->waker = NULL;
    pthread_mutex_unlock(&f->lock);
    if (waker) waker(data, 0);
}

static uint64_t ready(uint64_t value) { Future *f = future_new(); f->value = value; f->ready = 1; return (uint64_t)(uintptr_t)f; }
static uint64_t ready_buffer(RustBuffer b) { Future *f = future_new(); f->buffer = b; f->ready = 1; return (uint64_t)(uintptr_t)f; }

/* FfiException variants, as the bindings number them. */
enum { ERR_TIMEOUT = 1, ERR_STATE_CONFLICT = 3, ERR_INVALID_ARGUMENT = 6, ERR_DATA_INTEGRITY = 7, ERR_OTHER = 13 };

static RustBuffer error_buffer(int variant, const char *reason) {
    Writer w = {0};
    put_be(&w, (uint64_t)variant, 4);
    put_str(&w, reason);
    return done(&w);
}

static uint64_t failed(int variant, const char *reason) {
    Future *f = future_new();
    f->status.code = 1;
    f->status.error_buf = error_buffer(variant, reason);
    f->ready = 1;
    return (uint64_t)(uintptr_t)f;
}

static void poll_future(uint64_t handle, ContinuationCallback callback, uint64_t data) {
    Future *f = (Future *)(uintptr_t)handle;
    pthread_mutex_lock(&f->lock);
    if (!f->ready) {
        f->waker = callback;
        f->waker_data = data;
        pthread_mutex_unlock(&f->lock);
        return;
    }
    pthread_mutex_unlock(&f->lock);
    callback(data, 0);
}

static Future *complete_future(uint64_t handle, RustCallStatus *status) {
    Future *f = (Future *)(uintptr_t)handle;
    if (f->status.code) *status = f->status;
    return f;
}

/* A future still pending (a cancelled call) stays until the ring resolves it, which then frees it. */
static void free_future(uint64_t handle) {
    Future *f = (Future *)(uintptr_t)handle;
    pthread_mutex_lock(&f->lock);
    int pending = !f->ready;
    f->freed = pending;
    pthread_mutex_unlock(&f->lock);
    if (!pending) free(f);
}

#define FUTURE_FUNCS(suffix, type, expr) \
    void ffi_ring_ffi_rust_future_poll_##suffix(uint64_t h, ContinuationCallback cb, uint64_t data) { poll_future(h, cb, data); } \
    type ffi_ring_ffi_rust_future_complete_##suffix(uint64_t h, RustCallStatus *status) { Future *f = complete_future(h, status); (void)f; return expr; } \
    void ffi_ring_ffi_rust_future_free_##suffix(uint64_t h) { free_future(h); } \
    void ffi_ring_ffi_rust_future_cancel_##suffix(uint64_t h) { (void)h; }

FUTURE_FUNCS(void, void, (void)0)
FUTURE_FUNCS(i8, int8_t, (int8_t)f->value)
FUTURE_FUNCS(u8, uint8_t, (uint8_t)f->value)
FUTURE_FUNCS(i16, int16_t, (int16_t)f->value)
FUTURE_FUNCS(u16, uint16_t, (uint16_t)f->value)
FUTURE_FUNCS(i32, int32_t, (int32_t)f->value)
FUTURE_FUNCS(u32, uint32_t, (uint32_t)f->value)
FUTURE_FUNCS(i64, int64_t, (int64_t)f->value)
FUTURE_FUNCS(u64, uint64_t, f->value)
FUTURE_FUNCS(f64, double, f->real)
FUTURE_FUNCS(rust_buffer, RustBuffer, f->buffer)

/* A reader for the buffers the bindings lower; it frees them when done, as the core owns them. */
typedef struct { const uint8_t *p, *end; RustBuffer owned; } Reader;

static Reader reader(RustBuffer b) { Reader r = { b.data, b.data + b.len, b }; return r; }
static void reader_done(Reader *r) { free(r->owned.data); }
static uint64_t get_n(Reader *r, int n) {
    if (r->p + n > r->end) return 0;
    uint64_t v = get_be(r->p, n);
    r->p += n;
    return v;
}
/* Copies a length-prefixed string into out (truncated to cap) and returns its length. */
static int get_str(Reader *r, char *out, int cap) {
    int len = (int)get_n(r, 4), n = len < cap - 1 ? len : cap - 1;
    if (r->p + len > r->end) len = n = 0;
    memcpy(out, r->p, n);
    out[n] = 0;
    r->p += len;
    return n;
}
static void skip_str(Reader *r) { r->p += get_n(r, 4); }
/* A top-level String argument is its bytes alone. */
static void arg_str(RustBuffer b, char *out, int cap) {
    int n = b.len < cap - 1 ? (int)b.len : cap - 1;
    memcpy(out, b.data, n);
    out[n] = 0;
    free(b.data);
}
static RustBuffer str_buffer(const char *s) {
    RustBuffer b = { (int64_t)strlen(s) + 1, (int64_t)strlen(s), malloc(strlen(s) + 1) };
    memcpy(b.data, s, strlen(s) + 1);
    return b;
}

/* ---- the Kotlin side's callback tables ---- */

typedef struct { RustCallStatus status; } ForeignResultVoid;
typedef void (*ForeignCompleteVoid)(uint64_t data, ForeignResultVoid result);
typedef struct { uint64_t handle; void (*free)(uint64_t handle); } ForeignDropped;

typedef struct {
    void (*free)(uint64_t);
    uint64_t (*clone)(uint64_t);
    void (*bind_sink)(uint64_t, uint64_t, void *, RustCallStatus *);
    void (*radio_snapshot)(uint64_t, RustBuffer *, RustCallStatus *);
    void (*start_scan)(uint64_t, uint64_t, RustBuffer, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*stop_scan)(uint64_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*start_connect)(uint64_t, uint64_t, RustBuffer, RustBuffer, RustBuffer, uint32_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*cancel_connect)(uint64_t, RustBuffer, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*start_disconnect)(uint64_t, RustBuffer, uint64_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*start_write)(uint64_t, uint64_t, RustBuffer, RustBuffer, int8_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*start_set_notify)(uint64_t, uint64_t, RustBuffer, RustBuffer, int8_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*cancel_token)(uint64_t, uint64_t, void *, RustCallStatus *);
} RadioVTable;
typedef struct {
    void (*free)(uint64_t);
    uint64_t (*clone)(uint64_t);
    void (*on_device)(uint64_t, RustBuffer, void *, RustCallStatus *);
    void (*on_scan_failed)(uint64_t, uint64_t, RustBuffer, void *, RustCallStatus *);
} ScanListenerVTable;
typedef struct {
    void (*free)(uint64_t);
    uint64_t (*clone)(uint64_t);
    void (*on_event)(uint64_t, RustBuffer, void *, RustCallStatus *);
} ClientListenerVTable;
typedef struct {
    void (*free)(uint64_t);
    uint64_t (*clone)(uint64_t);
    void (*on_progress)(uint64_t, RustBuffer, void *, RustCallStatus *);
} ProgressVTable;
typedef struct {
    void (*free)(uint64_t);
    uint64_t (*clone)(uint64_t);
    void (*open_part)(uint64_t, RustBuffer, void *, RustCallStatus *);
    void (*write)(uint64_t, RustBuffer, void *, RustCallStatus *);
    void (*finish)(uint64_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
    void (*abort)(uint64_t, ForeignCompleteVoid, uint64_t, ForeignDropped *);
} PcmSinkVTable;

/* Where a callback with nothing to return may write it. */
static uint64_t scratch[4];

static RadioVTable *radio_vt;
static ScanListenerVTable *scan_listener_vt;
static ClientListenerVTable *client_listener_vt;
static ProgressVTable *progress_vt;
static PcmSinkVTable *pcm_sink_vt;

void uniffi_ring_ffi_fn_init_callback_vtable_ffiplatformradio(RadioVTable *vt) { radio_vt = vt; }
void uniffi_ring_ffi_fn_init_callback_vtable_ffiscanlistener(ScanListenerVTable *vt) { scan_listener_vt = vt; }
void uniffi_ring_ffi_fn_init_callback_vtable_ffiringclientlistener(ClientListenerVTable *vt) { client_listener_vt = vt; }
void uniffi_ring_ffi_fn_init_callback_vtable_ffidownloadprogresshandler(ProgressVTable *vt) { progress_vt = vt; }
void uniffi_ring_ffi_fn_init_callback_vtable_ffipcmsink(PcmSinkVTable *vt) { pcm_sink_vt = vt; }

/*
 * A step the radio runs for an outcome of ours: its failure ends the outcome with the radio's
 * error; its success ends it only when the step is the whole of the work.
 */
typedef struct { Future *outcome; int whole; Future **holder; } Step;

static void step_done(uint64_t data, ForeignResultVoid result) {
    Step *step = (Step *)(uintptr_t)data;
    Future *outcome = step->outcome;
    int whole = step->whole;
    Future **holder = step->holder;
    free(step);
    if (result.status.code) {
        /* ended here, so whoever holds it to end it later lets go (the app frees it once ended) */
        if (holder && *holder == outcome) *holder = NULL;
        outcome->status = result.status;
        future_resolve(outcome);
    } else if (whole) {
        future_resolve(outcome);
    }
}
static uint64_t step(Future *outcome, int whole) {
    Step *s = malloc(sizeof(Step));
    s->outcome = outcome;
    s->whole = whole;
    s->holder = NULL;
    return (uint64_t)(uintptr_t)s;
}

/* ---- the radio event sink: what the phone's radio reports, routed to its owner ---- */

typedef struct Scanner Scanner;
typedef struct Client Client;
typedef struct { Scanner *scanner; Client *client; } Sink;

static void scanner_advertisement(Scanner *s, Reader *adv);
static void client_link_event(Client *c, int ready, const char *reason);

uint64_t uniffi_ring_ffi_fn_clone_ffiradioeventsink(uint64_t h, RustCallStatus *st) { (void)st; return h; }
void uniffi_ring_ffi_fn_free_ffiradioeventsink(uint64_t h, RustCallStatus *st) { (void)h; (void)st; }

void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_advertisement(uint64_t h, uint64_t op, RustBuffer adv, RustCallStatus *st) {
    Sink *sink = (Sink *)(uintptr_t)h;
    Reader r = reader(adv);
    (void)op; (void)st;
    if (sink->scanner) scanner_advertisement(sink->scanner, &r);
    reader_done(&r);
}
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_link_ready(uint64_t h, uint64_t link, RustBuffer services, RustCallStatus *st) {
    Sink *sink = (Sink *)(uintptr_t)h;
    (void)link; (void)st;
    free(services.data);
    if (sink->client) client_link_event(sink->client, 1, NULL);
}
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_connect_failed(uint64_t h, uint64_t op, RustBuffer error, int8_t retryable, RustCallStatus *st) {
    Sink *sink = (Sink *)(uintptr_t)h;
    char reason[256];
    (void)op; (void)retryable; (void)st;
    arg_str(error, reason, sizeof reason);
    if (sink->client) client_link_event(sink->client, 0, reason);
}
static void push_dropped(uint64_t h, const char *reason) {
    Sink *sink = (Sink *)(uintptr_t)h;
    if (sink->client) client_link_event(sink->client, -1, reason);
}
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected(uint64_t h, RustBuffer reason, RustCallStatus *st) {
    char text[256];
    (void)st;
    arg_str(reason, text, sizeof text);
    push_dropped(h, text);
}
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected_on_link(uint64_t h, uint64_t link, RustBuffer reason, RustCallStatus *st) {
    char text[256];
    (void)link; (void)st;
    arg_str(reason, text, sizeof text);
    push_dropped(h, text);
}
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnect_confirmed(uint64_t h, uint64_t op, RustCallStatus *st) { (void)op; (void)st; push_dropped(h, "disconnected"); }
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_physical_connection(uint64_t h, uint64_t link, RustCallStatus *st) { (void)h; (void)link; (void)st; }
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notification(uint64_t h, RustBuffer topic, RustBuffer payload, RustCallStatus *st) { (void)h; (void)st; free(topic.data); free(payload.data); }
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notify_complete(uint64_t h, RustBuffer op, int8_t ok, RustBuffer error, RustCallStatus *st) { (void)h; (void)ok; (void)st; free(op.data); free(error.data); }
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_write_complete(uint64_t h, RustBuffer op, int8_t ok, RustBuffer error, RustCallStatus *st) { (void)h; (void)ok; (void)st; free(op.data); free(error.data); }
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_radio_state(uint64_t h, RustBuffer snapshot, RustCallStatus *st) { (void)h; (void)st; free(snapshot.data); }
void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_scan_failed(uint64_t h, uint64_t op, RustBuffer reason, RustCallStatus *st);

static uint64_t bind_sink(uint64_t radio, Scanner *scanner, Client *client) {
    Sink *sink = calloc(1, sizeof(Sink));
    RustCallStatus st = {0};
    sink->scanner = scanner;
    sink->client = client;
    radio_vt->bind_sink(radio, (uint64_t)(uintptr_t)sink, &scratch, &st);
    return (uint64_t)(uintptr_t)sink;
}

/* ---- the scanner: finds rings among what the radio hears ---- */

/*
 * The ring's advertisement carries one manufacturer record: the company id (2 bytes, little
 * endian, added by the radio code), then the customer id (4 bytes, big endian), the battery level
 * and a flags byte (bit 0: bound to an account, bit 1: charging).
 */
#define MAX_CUSTOMERS 8
struct Scanner {
    uint64_t radio;
    uint64_t listener;
    uint64_t scan_id;
    Future *scan;
    uint32_t customers[MAX_CUSTOMERS];
    int customer_count;
};

uint64_t uniffi_ring_ffi_fn_constructor_ffiringscanner_new(uint64_t radio, RustCallStatus *st) {
    Scanner *s = calloc(1, sizeof(Scanner));
    (void)st;
    s->radio = radio;
    bind_sink(radio, s, NULL);
    return (uint64_t)(uintptr_t)s;
}
uint64_t uniffi_ring_ffi_fn_clone_ffiringscanner(uint64_t h, RustCallStatus *st) { (void)st; return h; }
void uniffi_ring_ffi_fn_free_ffiringscanner(uint64_t h, RustCallStatus *st) { (void)h; (void)st; }

static void scanner_advertisement(Scanner *s, Reader *r) {
    char id[64], name[128] = "", local[128] = "";
    get_str(r, id, sizeof id);
    if (get_n(r, 1)) get_str(r, name, sizeof name);
    if (get_n(r, 1)) get_str(r, local, sizeof local);
    int16_t rssi = (int16_t)get_n(r, 2);
    uint32_t count = (uint32_t)get_n(r, 4);
    const uint8_t *record = NULL;
    uint32_t record_len = 0;
    for (uint32_t i = 0; i < count; i++) {
        uint32_t len = (uint32_t)get_n(r, 4);
        if (!record && len >= 8) { record = r->p; record_len = len; }
        r->p += len;
    }
    if (!record || !s->listener) return;
    uint32_t customer = (uint32_t)get_be(record + 2, 4);
    int wanted = s->customer_count == 0;
    for (int i = 0; i < s->customer_count; i++) wanted |= s->customers[i] == customer;
    if (!wanted) return;
    uint8_t flags = record[7];
    Writer w = {0};
    put_str(&w, id);
    put_str(&w, name[0] ? name : local);
    put_be(&w, (uint16_t)rssi, 2);
    put_u8(&w, 1); put_be(&w, record_len, 4); put(&w, record, record_len);
    put_u8(&w, 1); put_be(&w, customer, 4);
    put_u8(&w, 1); put_be(&w, (flags & 1) ? 2 : 1, 4);   /* binding indicator: unbound, bound */
    put_u8(&w, 0);                                          /* protocol version: not advertised */
    put_u8(&w, 1); put_be(&w, (flags & 2) ? 2 : 1, 4);   /* charging indicator */
    put_u8(&w, 0);                                          /* step accumulation: not advertised */
    put_u8(&w, 1);                                          /* a ring */
    put_u8(&w, 0);                                          /* not its charger */
    RustCallStatus st = {0};
    scan_listener_vt->on_device(s->listener, done(&w), &scratch, &st);
}

/* Ends the running scan once: the app frees its future when it completes, so a second stop must not touch it. */
static void end_scan(Scanner *s) {
    Future *scan = s->scan;
    s->scan = NULL;
    if (scan) future_resolve(scan);
}

void uniffi_ring_ffi_fn_method_ffiradioeventsink_push_scan_failed(uint64_t h, uint64_t op, RustBuffer reason, RustCallStatus *st) {
    Sink *sink = (Sink *)(uintptr_t)h;
    Scanner *s = sink->scanner;
    (void)st;
    if (!s || !s->listener) { free(reason.data); return; }
    RustCallStatus cst = {0};
    scan_listener_vt->on_scan_failed(s->listener, op, reason, &scratch, &cst);
    end_scan(s);
}

static uint64_t start_scan(Scanner *s, uint64_t listener) {
    ForeignDropped dropped = {0};
    Writer filter = {0};
    put_be(&filter, 0, 4);               /* no service filter: rings are told apart by their record */
    s->listener = listener;
    Future *scan = s->scan = future_new();
    s->scan_id++;
    /* The scan runs until stopped; a radio that refuses to start ends it at once. */
    uint64_t started = step(scan, 0);
    ((Step *)(uintptr_t)started)->holder = &s->scan;
    radio_vt->start_scan(s->radio, s->scan_id, done(&filter), step_done, started, &dropped);
    return (uint64_t)(uintptr_t)scan;
}

uint64_t uniffi_ring_ffi_fn_method_ffiringscanner_scan(uint64_t h, uint64_t listener) {
    Scanner *s = (Scanner *)(uintptr_t)h;
    s->customer_count = 0;
    return start_scan(s, listener);
}

uint64_t uniffi_ring_ffi_fn_method_ffiringscanner_scan_with_customer_ids(uint64_t h, uint64_t listener, RustBuffer ids) {
    Scanner *s = (Scanner *)(uintptr_t)h;
    Reader r = reader(ids);
    uint32_t n = (uint32_t)get_n(&r, 4);
    s->customer_count = 0;
    for (uint32_t i = 0; i < n && i < MAX_CUSTOMERS; i++) s->customers[s->customer_count++] = (uint32_t)get_n(&r, 4);
    reader_done(&r);
    return start_scan(s, listener);
}

uint64_t uniffi_ring_ffi_fn_method_ffiringscanner_stop_scan(uint64_t h) {
    Scanner *s = (Scanner *)(uintptr_t)h;
    Future *stopped = future_new();
    ForeignDropped dropped = {0};
    radio_vt->stop_scan(s->radio, step_done, step(stopped, 1), &dropped);
    s->listener = 0;
    end_scan(s);
    return (uint64_t)(uintptr_t)stopped;
}

/* ---- plain functions ---- */

RustBuffer uniffi_ring_ffi_fn_func_canonical_ble_uuid(RustBuffer uuid, RustCallStatus *st) {
    char text[64];
    (void)st;
    arg_str(uuid, text, sizeof text);
    for (char *p = text; *p; p++) if (*p >= 'A' && *p <= 'Z') *p += 32;
    if (strlen(text) == 4) {                 /* a 16-bit UUID on the Bluetooth base */
        char full[112];
        snprintf(full, sizeof full, "0000%s-0000-1000-8000-00805f9b34fb", text);
        return str_buffer(full);
    }
    return str_buffer(text);
}

/* Some(reason) when the snapshot shows the radio off, missing or not permitted; None otherwise. */
RustBuffer uniffi_ring_ffi_fn_func_evaluate_radio_loss(RustBuffer snapshot, RustCallStatus *st) {
    Reader r = reader(snapshot);
    int power = (int)get_n(&r, 4), authorization = (int)get_n(&r, 4);
    int missing = (int)get_n(&r, 4);
    Writer w = {0};
    (void)st;
    reader_done(&r);
    /* power: 4 powered off, 5 unsupported, 6 unavailable; authorization 2: granted */
    if (power == 5 || power == 6) { put_u8(&w, 1); put_be(&w, 4, 4); put_str(&w, "bluetooth is unavailable"); }
    else if (power == 4) { put_u8(&w, 1); put_be(&w, 3, 4); put_str(&w, "bluetooth is off"); }
    else if (authorization != 2 || missing > 0) { put_u8(&w, 1); put_be(&w, 2, 4); put_str(&w, "bluetooth permission missing"); }
    else put_u8(&w, 0);
    return done(&w);
}

/*
 * Kotlin objects of these kinds are always handed to the core, never made by it, so the core's own
 * objects of these kinds are never created; their functions exist because the bindings bind them.
 */
#define NO_OBJECT(type) \
    uint64_t uniffi_ring_ffi_fn_clone_##type(uint64_t h, RustCallStatus *st) { (void)st; return h; } \
    void uniffi_ring_ffi_fn_free_##type(uint64_t h, RustCallStatus *st) { (void)h; (void)st; }
NO_OBJECT(ffipcmsink)
NO_OBJECT(ffidownloadprogresshandler)
NO_OBJECT(ffiringclientlistener)
void uniffi_ring_ffi_fn_method_ffipcmsink_open_part(uint64_t h, RustBuffer path, RustCallStatus *st) { (void)h; (void)st; free(path.data); }
void uniffi_ring_ffi_fn_method_ffipcmsink_write(uint64_t h, RustBuffer samples, RustCallStatus *st) { (void)h; (void)st; free(samples.data); }
uint64_t uniffi_ring_ffi_fn_method_ffipcmsink_finish(uint64_t h) { (void)h; return ready(0); }
uint64_t uniffi_ring_ffi_fn_method_ffipcmsink_abort(uint64_t h) { (void)h; return ready(0); }
void uniffi_ring_ffi_fn_method_ffidownloadprogresshandler_on_progress(uint64_t h, RustBuffer p, RustCallStatus *st) { (void)h; (void)st; free(p.data); }
void uniffi_ring_ffi_fn_method_ffiringclientlistener_on_event(uint64_t h, RustBuffer e, RustCallStatus *st) { (void)h; (void)st; free(e.data); }

/* ---- gesture recording: arms on request; this ring sends no gestures, so nothing starts ---- */

typedef struct { int armed, recording; } Gesture;

uint64_t uniffi_ring_ffi_fn_constructor_ffigesturerecordingsession_new(RustBuffer options, RustCallStatus *st) {
    (void)st;
    free(options.data);
    return (uint64_t)(uintptr_t)calloc(1, sizeof(Gesture));
}
uint64_t uniffi_ring_ffi_fn_clone_ffigesturerecordingsession(uint64_t h, RustCallStatus *st) { (void)st; return h; }
void uniffi_ring_ffi_fn_free_ffigesturerecordingsession(uint64_t h, RustCallStatus *st) { (void)st; free((void *)(uintptr_t)h); }
#define GESTURE(h) ((Gesture *)(uintptr_t)(h))
static RustBuffer none(void) { Writer w = {0}; put_u8(&w, 0); return done(&w); }
void uniffi_ring_ffi_fn_method_ffigesturerecordingsession_arm(uint64_t h, RustCallStatus *st) { (void)st; GESTURE(h)->armed = 1; }
void uniffi_ring_ffi_fn_method_ffigesturerecordingsession_disarm(uint64_t h, RustCallStatus *st) { (void)st; GESTURE(h)->armed = 0; }
int8_t uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_armed(uint64_t h, RustCallStatus *st) { (void)st; return GESTURE(h)->armed; }
int8_t uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_recording(uint64_t h, RustCallStatus *st) { (void)st; return GESTURE(h)->recording; }
void uniffi_ring_ffi_fn_method_ffigesturerecordingsession_reset_recording(uint64_t h, RustCallStatus *st) { (void)st; GESTURE(h)->recording = 0; }
RustBuffer uniffi_ring_ffi_fn_method_ffigesturerecordingsession_last_audio_at(uint64_t h, RustCallStatus *st) { (void)h; (void)st; return none(); }
static RustBuffer first_case(void) { Writer w = {0}; put_be(&w, 1, 4); return done(&w); }
/* Audio is ignored, keys untracked, and no boundary is ever reached. */
RustBuffer uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_audio(uint64_t h, double t, RustCallStatus *st) { (void)h; (void)t; (void)st; return first_case(); }
RustBuffer uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_key(uint64_t h, int64_t k, double t, RustCallStatus *st) { (void)h; (void)k; (void)t; (void)st; return first_case(); }
RustBuffer uniffi_ring_ffi_fn_method_ffigesturerecordingsession_poll(uint64_t h, double t, RustCallStatus *st) { (void)h; (void)t; (void)st; return first_case(); }

static void put_f64(Writer *w, double v) { uint64_t bits; memcpy(&bits, &v, 8); put_be(w, bits, 8); }

/* Toggle mode, start key 1, and the timings in milliseconds. */
RustBuffer uniffi_ring_ffi_fn_func_gesture_recording_defaults(RustCallStatus *st) {
    Writer w = {0};
    (void)st;
    put_be(&w, 1, 4);
    put_be(&w, 1, 8);
    put_f64(&w, 3000); put_f64(&w, 300); put_f64(&w, 500); put_f64(&w, 10000);
    return done(&w);
}

/* Decodes a downloaded file: 16-bit little-endian PCM, mono, at the hinted rate or 16 kHz. */
RustBuffer uniffi_ring_ffi_fn_func_decode_downloaded_audio(RustBuffer file, RustBuffer rate_hint, RustCallStatus *st) {
    Reader r = reader(file), hint = reader(rate_hint);
    uint32_t rate = get_n(&hint, 1) ? (uint32_t)get_n(&hint, 4) : 16000;
    reader_done(&hint);
    skip_str(&r);
    uint32_t len = (uint32_t)get_n(&r, 4);
    const uint8_t *data = r.p;
    Writer w = {0};
    put_be(&w, len / 2, 4);
    for (uint32_t i = 0; i + 1 < len && data + i + 1 < r.end; i += 2) put_be(&w, (uint16_t)(data[i] | data[i + 1] << 8), 2);
    put_be(&w, 1, 4);
    put_be(&w, rate, 4);
    (void)st;
    reader_done(&r);
    return done(&w);
}
int8_t uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_touch_audio_finish(uint64_t h, double t, RustCallStatus *st) { (void)h; (void)t; (void)st; return 0; }

/* ---- the ring client: one connection to the ring, and the ring itself ---- */

/*
 * The ring's GATT service and its two characteristics (commands in, replies and audio out). The
 * radio connects to it and reports the link ready once the service is discovered.
 */
#define RING_SERVICE "7a1e0001-5d4b-4c8e-9f3a-2b6c8d9e0f10"
#define RING_COMMAND "7a1e0002-5d4b-4c8e-9f3a-2b6c8d9e0f10"
#define RING_REPLY "7a1e0003-5d4b-4c8e-9f3a-2b6c8d9e0f10"
#define SAMPLE_RATE 16000
#define MAX_FILES 32

enum { STATE_IDLE = 1, STATE_CONNECTING = 3, STATE_CONNECTED = 4, STATE_DISCONNECTED = 5, STATE_FAILED = 6 };

typedef struct { char name[64]; int16_t *pcm; uint32_t samples; } RingFile;

struct Client {
    pthread_mutex_t lock;
    uint64_t radio, sink, listener, token;
    uint32_t discover_delay_ms;
    int state;
    char address[64];
    Future *connecting;
    /* the ring */
    uint8_t battery;
    int charging;
    char version[32], bt_name[64], uid[64];
    uint8_t touch_shield;
    uint8_t hid[3]; /* HID mode: touch, gesture, system */
    int recording;
    struct timespec recording_since;
    RingFile files[MAX_FILES];
    int file_count, recorded;
};

#define CLIENT(h) ((Client *)(uintptr_t)(h))

static void emit(Client *c, RustBuffer event) {
    RustCallStatus st = {0};
    if (c->listener) client_listener_vt->on_event(c->listener, event, &scratch, &st);
    else free(event.data);
}
static void emit_state(Client *c, int state) {
    Writer w = {0};
    c->state = state;
    put_be(&w, 1, 4);
    put_be(&w, state, 4);
    emit(c, done(&w));
}

static uint64_t new_client(uint64_t radio, RustBuffer options) {
    Client *c = calloc(1, sizeof(Client));
    Reader r = reader(options);
    pthread_mutex_init(&c->lock, NULL);
    c->radio = radio;
    c->state = STATE_IDLE;
    c->battery = 80;
    strcpy(c->version, "1.0.0");
    strcpy(c->bt_name, "Ring");
    c->touch_shield = 3;
    /* debug, reconnect, HID name, width, height, then optional timings: the discovery delay is the 4th */
    get_n(&r, 1); get_n(&r, 1); skip_str(&r); get_n(&r, 4); get_n(&r, 4);
    for (int i = 0; i < 4; i++) {
        uint32_t v = get_n(&r, 1) ? (uint32_t)get_n(&r, 4) : 0;
        if (i == 3) c->discover_delay_ms = v;
    }
    reader_done(&r);
    c->sink = bind_sink(radio, NULL, c);
    return (uint64_t)(uintptr_t)c;
}

uint64_t uniffi_ring_ffi_fn_constructor_ffiringclient_with_options(uint64_t radio, RustBuffer options, RustCallStatus *st) {
    (void)st;
    return new_client(radio, options);
}
uint64_t uniffi_ring_ffi_fn_constructor_ffiringclient_with_options_and_dfu_radio(uint64_t radio, uint64_t dfu, RustBuffer options, RustCallStatus *st) {
    (void)st; (void)dfu;
    return new_client(radio, options);
}
uint64_t uniffi_ring_ffi_fn_clone_ffiringclient(uint64_t h, RustCallStatus *st) { (void)st; return h; }
void uniffi_ring_ffi_fn_free_ffiringclient(uint64_t h, RustCallStatus *st) { (void)h; (void)st; }

void uniffi_ring_ffi_fn_method_ffiringclient_set_listener(uint64_t h, uint64_t listener, RustCallStatus *st) { (void)st; CLIENT(h)->listener = listener; }
void uniffi_ring_ffi_fn_method_ffiringclient_clear_listener(uint64_t h, RustCallStatus *st) { (void)st; CLIENT(h)->listener = 0; }
RustBuffer uniffi_ring_ffi_fn_method_ffiringclient_get_state(uint64_t h, RustCallStatus *st) {
    Writer w = {0};
    (void)st;
    put_be(&w, CLIENT(h)->state, 4);
    return done(&w);
}
int32_t uniffi_ring_ffi_fn_method_ffiringclient_audio_queue_capacity(uint64_t h, RustCallStatus *st) { (void)h; (void)st; return 256; }
int64_t uniffi_ring_ffi_fn_method_ffiringclient_dropped_audio_frames(uint64_t h, RustCallStatus *st) { (void)h; (void)st; return 0; }
RustBuffer uniffi_ring_ffi_fn_method_ffiringclient_take_logs(uint64_t h, RustCallStatus *st) {
    Writer w = {0};
    (void)h; (void)st;
    put_be(&w, 0, 4);
    return done(&w);
}

/* The radio reports the link: 1 ready, 0 failed to open, -1 dropped. */
static void client_link_event(Client *c, int ready, const char *reason) {
    Future *connecting = c->connecting;
    if (ready == 1 && connecting) {
        c->connecting = NULL;
        emit_state(c, STATE_CONNECTED);
        future_resolve(connecting);
    } else if (ready == 0 && connecting) {
        c->connecting = NULL;
        connecting->status.code = 1;
        connecting->status.error_buf = error_buffer(ERR_OTHER, reason);
        emit_state(c, STATE_FAILED);
        future_resolve(connecting);
    } else if (ready == -1 && c->state != STATE_DISCONNECTED) {
        emit_state(c, STATE_DISCONNECTED);
    }
}

uint64_t uniffi_ring_ffi_fn_method_ffiringclient_connect(uint64_t h, RustBuffer address) {
    Client *c = CLIENT(h);
    Future *outcome = future_new();
    ForeignDropped dropped = {0};
    Writer chars = {0};
    arg_str(address, c->address, sizeof c->address);
    if (c->state == STATE_CONNECTED) { outcome->ready = 1; return (uint64_t)(uintptr_t)outcome; }
    c->connecting = outcome;
    c->token++;
    emit_state(c, STATE_CONNECTING);
    put_be(&chars, 2, 4); put_str(&chars, RING_COMMAND); put_str(&chars, RING_REPLY);
    radio_vt->start_connect(c->radio, c->token, str_buffer(c->address), str_buffer(RING_SERVICE), done(&chars),
                            c->discover_delay_ms, step_done, step(outcome, 0), &dropped);
    return (uint64_t)(uintptr_t)outcome;
}

uint64_t uniffi_ring_ffi_fn_method_ffiringclient_disconnect(uint64_t h) {
    Client *c = CLIENT(h);
    Future *outcome = future_new();
    ForeignDropped dropped = {0};
    if (c->state != STATE_CONNECTED && c->state != STATE_CONNECTING) { outcome->ready = 1; return (uint64_t)(uintptr_t)outcome; }
    /* The link is down once the radio has torn it down; its later report changes nothing. */
    c->connecting = NULL;
    emit_state(c, STATE_DISCONNECTED);
    c->token++;
    radio_vt->start_disconnect(c->radio, str_buffer(c->address), c->token, step_done, step(outcome, 1), &dropped);
    return (uint64_t)(uintptr_t)outcome;
}

/* Every command needs the link up. */
#define CONNECTED_OR_FAIL(c) if ((c)->state != STATE_CONNECTED) return failed(ERR_STATE_CONFLICT, "ring is not connected")

static uint64_t unsupported(uint64_t h) {
    CONNECTED_OR_FAIL(CLIENT(h));
    return failed(ERR_OTHER, "not supported by this ring");
}
static uint64_t ready_string(const char *s) { Writer w = {0}; put(&w, s, strlen(s)); return ready_buffer(done(&w)); }

/* The ring powers off, so the link drops. */
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_shutdown(uint64_t h) {
    CONNECTED_OR_FAIL(CLIENT(h));
    emit_state(CLIENT(h), STATE_DISCONNECTED);
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_hello(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready(0); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_vibrate_once(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready(0); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_sync_time(uint64_t h, int64_t t) { (void)t; CONNECTED_OR_FAIL(CLIENT(h)); return ready(0); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_battery(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready(CLIENT(h)->battery); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_battery_status(uint64_t h) {
    Client *c = CLIENT(h);
    Writer w = {0};
    CONNECTED_OR_FAIL(c);
    put_u8(&w, 1); put_u8(&w, c->battery);
    put_be(&w, c->charging ? (c->battery >= 100 ? 3 : 2) : 1, 4);
    return ready_buffer(done(&w));
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_version(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready_string(CLIENT(h)->version); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_hardware_version(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready_string("R1"); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_sn(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready_string("SN0000000001"); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_uid(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready_string(CLIENT(h)->uid); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_bt_name(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready_string(CLIENT(h)->bt_name); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_uid(uint64_t h, RustBuffer uid) {
    arg_str(uid, CLIENT(h)->uid, sizeof CLIENT(h)->uid);
    CONNECTED_OR_FAIL(CLIENT(h));
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_bt_name(uint64_t h, RustBuffer name) {
    char text[64];
    arg_str(name, text, sizeof text);
    CONNECTED_OR_FAIL(CLIENT(h));
    if (!text[0]) return failed(ERR_INVALID_ARGUMENT, "name is empty");
    strcpy(CLIENT(h)->bt_name, text);
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_touch_shield_seconds(uint64_t h) { CONNECTED_OR_FAIL(CLIENT(h)); return ready(CLIENT(h)->touch_shield); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_touch_shield_seconds(uint64_t h, int64_t seconds) {
    CONNECTED_OR_FAIL(CLIENT(h));
    if (seconds < 0 || seconds > 255) return failed(ERR_INVALID_ARGUMENT, "seconds out of range");
    CLIENT(h)->touch_shield = (uint8_t)seconds;
    return ready(0);
}

/* The HID mode: touch and gesture, and the system mode when one is given; each is one byte. */
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_hid(uint64_t h, int64_t touch, int64_t gesture, RustBuffer system) {
    Reader r = reader(system);
    int given = (int)get_n(&r, 1);
    uint64_t sys = given ? get_n(&r, 8) : 0;
    reader_done(&r);
    CONNECTED_OR_FAIL(CLIENT(h));
    if ((uint64_t)touch > 255 || (uint64_t)gesture > 255 || sys > 255) return failed(ERR_INVALID_ARGUMENT, "HID mode out of range");
    CLIENT(h)->hid[0] = (uint8_t)touch;
    CLIENT(h)->hid[1] = (uint8_t)gesture;
    if (given) CLIENT(h)->hid[2] = (uint8_t)sys;
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_hid(uint64_t h) {
    Writer w = {0};
    CONNECTED_OR_FAIL(CLIENT(h));
    put(&w, CLIENT(h)->hid, 3);
    return ready_buffer(done(&w));
}

/* ---- the ring's recordings ---- */

static double seconds_since(struct timespec *since) {
    struct timespec now;
    clock_gettime(CLOCK_MONOTONIC, &now);
    return (now.tv_sec - since->tv_sec) + (now.tv_nsec - since->tv_nsec) / 1e9;
}
/* What the ring's microphone hears: a 440 Hz tone. At least half a second, at most a minute. */
static int16_t *tone(double seconds, uint32_t *count) {
    if (seconds < 0.5) seconds = 0.5;
    if (seconds > 60) seconds = 60;
    *count = (uint32_t)(seconds * SAMPLE_RATE);
    int16_t *pcm = malloc(*count * sizeof(int16_t));
    for (uint32_t i = 0; i < *count; i++) {
        uint32_t phase = (i * 440u) % SAMPLE_RATE;       /* triangle wave of the same pitch */
        int32_t v = phase < SAMPLE_RATE / 2 ? (int32_t)phase : SAMPLE_RATE - (int32_t)phase;
        pcm[i] = (int16_t)((v * 4 - SAMPLE_RATE) * 8000 / SAMPLE_RATE);
    }
    return pcm;
}
static void put_pcm(Writer *w, const int16_t *pcm, uint32_t n) {
    put_be(w, n, 4);
    for (uint32_t i = 0; i < n; i++) put_be(w, (uint16_t)pcm[i], 2);
}
static void put_pcm_bytes(Writer *w, const int16_t *pcm, uint32_t n) {
    put_be(w, n * 2, 4);
    for (uint32_t i = 0; i < n; i++) { put_u8(w, (uint8_t)pcm[i]); put_u8(w, (uint8_t)((uint16_t)pcm[i] >> 8)); }
}
static RingFile *find_file(Client *c, const char *name) {
    for (int i = 0; i < c->file_count; i++) if (!strcmp(c->files[i].name, name)) return &c->files[i];
    return NULL;
}

uint64_t uniffi_ring_ffi_fn_method_ffiringclient_start_recording(uint64_t h) {
    Client *c = CLIENT(h);
    CONNECTED_OR_FAIL(c);
    if (c->recording) return failed(ERR_STATE_CONFLICT, "already recording");
    c->recording = 1;
    clock_gettime(CLOCK_MONOTONIC, &c->recording_since);
    return ready(0);
}

/* Stopping stores the take as a file on the ring and streams it to the listener as audio. */
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_stop_recording(uint64_t h) {
    Client *c = CLIENT(h);
    CONNECTED_OR_FAIL(c);
    if (!c->recording) return failed(ERR_STATE_CONFLICT, "not recording");
    c->recording = 0;
    if (c->file_count == MAX_FILES) return failed(ERR_OTHER, "ring storage is full");
    RingFile *f = &c->files[c->file_count++];
    snprintf(f->name, sizeof f->name, "REC%04d.pcm", ++c->recorded);
    f->pcm = tone(seconds_since(&c->recording_since), &f->samples);
    Writer w = {0};
    put_be(&w, 7, 4);
    put_pcm(&w, f->pcm, f->samples);
    put_u8(&w, 1);
    emit(c, done(&w));
    return ready(0);
}

static RustBuffer file_entries(Client *c, int as_events) {
    Writer w = {0};
    if (!as_events) put_be(&w, c->file_count, 4);
    for (int i = 0; i < c->file_count; i++) {
        Writer e = {0}, *out = as_events ? &e : &w;
        if (as_events) put_be(out, 10, 4);
        put_be(out, i, 4);
        put_be(out, c->file_count, 4);
        put_be(out, c->files[i].samples * 2, 4);
        put_str(out, c->files[i].name);
        put_be(out, strlen(c->files[i].name), 4); put(out, c->files[i].name, strlen(c->files[i].name));
        if (as_events) emit(c, done(&e));
    }
    return done(&w);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_list_files_full(uint64_t h) {
    CONNECTED_OR_FAIL(CLIENT(h));
    return ready_buffer(file_entries(CLIENT(h), 0));
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_request_file_list(uint64_t h) {
    CONNECTED_OR_FAIL(CLIENT(h));
    file_entries(CLIENT(h), 1);
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_delete_file(uint64_t h, RustBuffer file_name) {
    Client *c = CLIENT(h);
    char name[64];
    arg_str(file_name, name, sizeof name);
    CONNECTED_OR_FAIL(c);
    RingFile *f = find_file(c, name);
    if (!f) return failed(ERR_INVALID_ARGUMENT, "no such file");
    free(f->pcm);
    memmove(f, f + 1, (char *)&c->files[c->file_count] - (char *)(f + 1));
    c->file_count--;
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_format_fs(uint64_t h) {
    Client *c = CLIENT(h);
    CONNECTED_OR_FAIL(c);
    for (int i = 0; i < c->file_count; i++) free(c->files[i].pcm);
    c->file_count = 0;
    return ready(0);
}

static void progress(uint64_t handler, uint64_t received, uint64_t total) {
    Writer w = {0};
    RustCallStatus st = {0};
    double percent = total ? 100.0 * received / total : 100.0;
    uint64_t bits;
    put_be(&w, received, 8);
    put_be(&w, total, 8);
    memcpy(&bits, &percent, 8);
    put_be(&w, bits, 8);
    progress_vt->on_progress(handler, done(&w), &scratch, &st);
}

uint64_t uniffi_ring_ffi_fn_method_ffiringclient_download_file_full(uint64_t h, RustBuffer file_name, RustBuffer handler_opt) {
    Client *c = CLIENT(h);
    char name[64];
    Reader r = reader(handler_opt);
    uint64_t handler = get_n(&r, 1) ? get_n(&r, 8) : 0;
    reader_done(&r);
    arg_str(file_name, name, sizeof name);
    CONNECTED_OR_FAIL(c);
    RingFile *f = find_file(c, name);
    if (!f) return failed(ERR_INVALID_ARGUMENT, "no such file");
    uint64_t total = f->samples * 2;
    if (handler) { progress(handler, total / 2, total); progress(handler, total, total); }
    Writer w = {0};
    put_str(&w, f->name);
    put_pcm_bytes(&w, f->pcm, f->samples);
    put_u8(&w, 1); put_str(&w, "pcm");
    put_str(&w, "pcm_s16le");
    put_u8(&w, 0);
    put_pcm(&w, f->pcm, f->samples);
    put_be(&w, 1, 4);
    put_be(&w, SAMPLE_RATE, 4);
    return ready_buffer(done(&w));
}

/* ---- firmware update: the ring takes the image, reports progress and runs the new version ---- */

uint64_t uniffi_ring_ffi_fn_method_ffiringclient_start_ota(uint64_t h, RustBuffer file_name, RustBuffer firmware, RustBuffer version,
                                                          RustBuffer checksum, RustBuffer tuning) {
    Client *c = CLIENT(h);
    char new_version[32] = "";
    free(file_name.data); free(tuning.data); free(checksum.data);
    Reader r = reader(firmware);
    uint32_t len = (uint32_t)get_n(&r, 4);
    reader_done(&r);
    r = reader(version);
    if (get_n(&r, 1)) get_str(&r, new_version, sizeof new_version);
    reader_done(&r);
    CONNECTED_OR_FAIL(c);
    if (len == 0) return failed(ERR_INVALID_ARGUMENT, "firmware image is empty");
    static const char *phases[] = { "prepare", "transfer", "transfer", "verify", "reboot" };
    for (int i = 0; i < 5; i++) {
        Writer w = {0};
        uint64_t bits;
        double percent = (i + 1) * 20.0;
        memcpy(&bits, &percent, 8);
        put_be(&w, 17, 4); put_be(&w, bits, 8); put_str(&w, phases[i]);
        emit(c, done(&w));
    }
    if (new_version[0]) strcpy(c->version, new_version);
    else {                                 /* an image without a version runs as the next patch */
        char *dot = strrchr(c->version, '.');
        char *num = dot ? dot + 1 : c->version;
        snprintf(num, sizeof c->version - (size_t)(num - c->version), "%d", atoi(num) + 1);
    }
    return ready(0);
}
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device(uint64_t handle, int64_t userId) { (void)userId; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device(uint64_t handle, int64_t userId, int64_t timestamp) { (void)userId; (void)timestamp; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device(uint64_t handle, int64_t userId, int64_t timestamp) { (void)userId; (void)timestamp; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_close_touch_test(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_communication_loopback_rate(uint64_t handle, int64_t packetCount, RustBuffer payload) { (void)packetCount; free(payload.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_communication_upload_speed(uint64_t handle, int64_t packetCount, int64_t packetSize) { (void)packetCount; (void)packetSize; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_download_all_files(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_download_file(uint64_t handle, RustBuffer fileName) { free(fileName.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_alarm_clock(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_close_wifi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_collection(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_file_content(uint64_t handle, RustBuffer fileName) { free(fileName.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_file_memory(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_file_state(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_authorization(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_sleep(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_userinfo(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_hard_line(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_heart_rate(uint64_t handle, RustBuffer startTime, RustBuffer endTime) { free(startTime.data); free(endTime.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_hid_code(uint64_t handle, int64_t mode) { (void)mode; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_hid_fenda(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_holiday_setting(uint64_t handle, int64_t index) { (void)index; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_jm_collection(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_laohua_model(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_open_acceleration(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_open_gyroscope(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_open_ppg(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_open_temperature(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_open_wifi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_automatic_collection(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_frequency(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_raw_data(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_scheduled_startup(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_sensor_frequency(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_spo2(uint64_t handle, RustBuffer startTime) { free(startTime.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_steps(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_get_temperature(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_initialize_gesture_recording(uint64_t handle, RustBuffer mode, RustBuffer duration, RustBuffer interval) { free(mode.data); free(duration.data); free(interval.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_key_verification_fd(uint64_t handle, RustBuffer key) { free(key.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_mcu_id_fd(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_open_touch_test(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_pause_device_recording(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_pause_recording(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_read_3_axis_sensors_shimi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_read_6_axis_sensors_shimi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_read_history(uint64_t handle, RustBuffer startTime, RustBuffer endTime) { free(startTime.data); free(endTime.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_read_rssi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_reset_device(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_resume_device_recording(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_resume_recording(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_breath_light(uint64_t handle, int64_t mode) { (void)mode; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_collection(uint64_t handle, int64_t mode) { (void)mode; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_authorization(uint64_t handle, RustBuffer key) { free(key.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_user(uint64_t handle, int64_t age, int64_t gender, int64_t height, int64_t weight, int64_t restingHeartRate, int64_t maxHeartRate, int64_t birthYear) { (void)age; (void)gender; (void)height; (void)weight; (void)restingHeartRate; (void)maxHeartRate; (void)birthYear; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_hid_fenda(uint64_t handle, int64_t mode, int64_t singleTap, int64_t doubleTap, int64_t longPress) { (void)mode; (void)singleTap; (void)doubleTap; (void)longPress; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_holiday_setting(uint64_t handle, RustBuffer setting) { free(setting.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_jm_collection(uint64_t handle, int64_t mode, int64_t interval, int64_t duration) { (void)mode; (void)interval; (void)duration; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_laohua_model(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_led(uint64_t handle, int8_t enabled) { (void)enabled; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_light(uint64_t handle, RustBuffer pattern) { free(pattern.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_local_recording(uint64_t handle, int8_t enabled, int64_t interval, int64_t duration) { (void)enabled; (void)interval; (void)duration; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_motor_param(uint64_t handle, int64_t strength, int64_t duration, int64_t interval, int64_t count) { (void)strength; (void)duration; (void)interval; (void)count; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_automatic_collection(uint64_t handle, int8_t enabled) { (void)enabled; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_raw_data(uint64_t handle, int64_t mode) { (void)mode; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_ppg_frequency(uint64_t handle, int64_t frequency) { (void)frequency; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_scheduled_startup(uint64_t handle, int64_t mode, int64_t hour, int64_t minute) { (void)mode; (void)hour; (void)minute; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_serial(uint64_t handle, RustBuffer serial) { free(serial.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_set_user_info(uint64_t handle, int64_t age, int64_t gender, int64_t height, int64_t weight) { (void)age; (void)gender; (void)height; (void)weight; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_start_exercise(uint64_t handle, RustBuffer type, RustBuffer duration) { free(type.data); free(duration.data); return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_start_sport(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_stop_exercise(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_stop_play_shimi(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_stop_sport(uint64_t handle) { return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_sync_time_zone(uint64_t handle, int8_t timeZone, int64_t timestamp) { (void)timeZone; (void)timestamp; return unsupported(handle); }
uint64_t uniffi_ring_ffi_fn_method_ffiringclient_system_control(uint64_t handle) { return unsupported(handle); }

/* ---- a recording session: the ring streams its microphone into a sink of the app ---- */

typedef struct {
    Client *client;
    uint64_t sink;
    char path[512];
    struct timespec since;
    int running;
} Session;

#define SESSION(h) ((Session *)(uintptr_t)(h))

uint64_t uniffi_ring_ffi_fn_method_ffiringclient_recording_session(uint64_t h, RustCallStatus *st) {
    Session *s = calloc(1, sizeof(Session));
    (void)st;
    s->client = CLIENT(h);
    return (uint64_t)(uintptr_t)s;
}
uint64_t uniffi_ring_ffi_fn_clone_ffirecordingsession(uint64_t h, RustCallStatus *st) { (void)st; return h; }
void uniffi_ring_ffi_fn_free_ffirecordingsession(uint64_t h, RustCallStatus *st) { (void)h; (void)st; }
int64_t uniffi_ring_ffi_fn_method_ffirecordingsession_dropped_frames(uint64_t h, RustCallStatus *st) { (void)h; (void)st; return 0; }

/* Options: the output path, input and output rates, channels and bit rate; the sink gets the path. */
uint64_t uniffi_ring_ffi_fn_method_ffirecordingsession_start(uint64_t h, RustBuffer options, uint64_t sink) {
    Session *s = SESSION(h);
    Reader r = reader(options);
    RustCallStatus st = {0};
    get_str(&r, s->path, sizeof s->path);
    reader_done(&r);
    if (s->client->state != STATE_CONNECTED) return failed(ERR_STATE_CONFLICT, "ring is not connected");
    if (s->running) return failed(ERR_STATE_CONFLICT, "already recording");
    s->sink = sink;
    pcm_sink_vt->open_part(sink, str_buffer(s->path), &scratch, &st);
    if (st.code) {
        Future *f = future_new();
        f->status = st;
        f->ready = 1;
        return (uint64_t)(uintptr_t)f;
    }
    s->running = 1;
    clock_gettime(CLOCK_MONOTONIC, &s->since);
    return ready(0);
}

/* Finishing hands the sink what the ring heard since the start, then waits for the sink to close. */
uint64_t uniffi_ring_ffi_fn_method_ffirecordingsession_finish(uint64_t h) {
    Session *s = SESSION(h);
    if (!s->running) return failed(ERR_STATE_CONFLICT, "not recording");
    s->running = 0;
    uint32_t n;
    int16_t *pcm = tone(seconds_since(&s->since), &n);
    for (uint32_t at = 0; at < n; at += 1600) {
        Writer w = {0};
        RustCallStatus st = {0};
        put_pcm(&w, pcm + at, n - at < 1600 ? n - at : 1600);
        pcm_sink_vt->write(s->sink, done(&w), &scratch, &st);
    }
    free(pcm);
    Future *outcome = future_new();
    Writer path = {0};
    ForeignDropped dropped = {0};
    put(&path, s->path, strlen(s->path));
    outcome->buffer = done(&path);
    pcm_sink_vt->finish(s->sink, step_done, step(outcome, 1), &dropped);
    return (uint64_t)(uintptr_t)outcome;
}

uint64_t uniffi_ring_ffi_fn_method_ffirecordingsession_abort(uint64_t h) {
    Session *s = SESSION(h);
    Future *outcome = future_new();
    ForeignDropped dropped = {0};
    if (!s->running) { outcome->ready = 1; return (uint64_t)(uintptr_t)outcome; }
    s->running = 0;
    pcm_sink_vt->abort(s->sink, step_done, step(outcome, 1), &dropped);
    return (uint64_t)(uintptr_t)outcome;
}
