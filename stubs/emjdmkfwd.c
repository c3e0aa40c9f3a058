/*
 * Stand-in for the management platform's side of the event forwarder (the native library
 * emjdmkfwd). No platform can be had here, so each native method prints one line to standard
 * output, and the platform's requests are read as lines from standard input:
 *     connect HOST PORT       calls Forward.connectAgent(HOST, PORT)
 *     disconnect HOST PORT    calls Forward.disconnectAgent(HOST PORT joined)
 */
#include <jni.h>
#include <poll.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

/* Prints a Java string, then the character after. */
static void put(JNIEnv *env, jstring s, char after)
{
    if (s == NULL) {
        fputs("null", stdout);
    } else {
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        fputs(c, stdout);
        (*env)->ReleaseStringUTFChars(env, s, c);
    }
    putchar(after);
}

static jstring text(JNIEnv *env, jobject o)
{
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), "toString",
                                      "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, o, m);
}

JNIEXPORT void JNICALL Java_com_sun_em_jdmk_event_Forward_platformConnect
    (JNIEnv *env, jobject self, jstring name, jint debug)
{
    fputs("connected to the platform on ", stdout);
    put(env, name, '\n');
    fflush(stdout);
}

static void request(JNIEnv *env, jobject self, char *line)
{
    char cmd[16], host[256], port[16], id[272];
    jclass cls = (*env)->GetObjectClass(env, self);
    int words = sscanf(line, "%15s %255s %15s", cmd, host, port);

    if (words == 3 && strcmp(cmd, "connect") == 0) {
        jmethodID m = (*env)->GetMethodID(env, cls, "connectAgent",
                                          "(Ljava/lang/String;Ljava/lang/String;)I");
        jint r = (*env)->CallIntMethod(env, self, m, (*env)->NewStringUTF(env, host),
                                       (*env)->NewStringUTF(env, port));
        printf("connect %s %s returned %d\n", host, port, (int) r);
    } else if (words == 3 && strcmp(cmd, "disconnect") == 0) {
        jmethodID m = (*env)->GetMethodID(env, cls, "disconnectAgent", "(Ljava/lang/String;)V");
        snprintf(id, sizeof id, "%s%s", host, port);
        (*env)->CallVoidMethod(env, self, m, (*env)->NewStringUTF(env, id));
        printf("disconnect %s %s done\n", host, port);
    } else {
        printf("unknown request: %s\n", line);
    }
    fflush(stdout);
}

/* Handles every whole line standard input holds now; it never waits for more. */
JNIEXPORT void JNICALL Java_com_sun_em_jdmk_event_Forward_pollNativeSide
    (JNIEnv *env, jobject self)
{
    static char buf[4096];
    static size_t len = 0;
    static int eof = 0;
    struct pollfd pfd = { 0, POLLIN, 0 };
    char *nl;

    while (!eof && len < sizeof buf - 1 && poll(&pfd, 1, 0) > 0) {
        ssize_t n = read(0, buf + len, sizeof buf - 1 - len);
        if (n <= 0)
            eof = 1;
        else
            len += n;
    }
    while ((nl = memchr(buf, '\n', len)) != NULL) {
        *nl = '\0';
        request(env, self, buf);
        len -= nl + 1 - buf;
        memmove(buf, nl + 1, len);
    }
}

JNIEXPORT jint JNICALL Java_com_sun_em_jdmk_event_AgentStruct_sendPmiEvent
    (JNIEnv *env, jobject self, jstring type, jstring agentHost, jobjectArray objectClasses,
     jobjectArray objectNames)
{
    jsize i, n = (*env)->GetArrayLength(env, objectNames);
    for (i = 0; i < n; i++) {
        fputs("event ", stdout);
        put(env, type, ' ');
        put(env, agentHost, ' ');
        put(env, (*env)->GetObjectArrayElement(env, objectClasses, i), ' ');
        put(env, (*env)->GetObjectArrayElement(env, objectNames, i), '\n');
    }
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_sun_em_jdmk_event_EMListener_sendPmiAvcEvent
    (JNIEnv *env, jobject self, jstring agentHost, jstring objectClass, jstring objectName,
     jstring attribute, jobject newVector, jobject oldVector)
{
    fputs("attribute change ", stdout);
    put(env, agentHost, ' ');
    put(env, objectClass, ' ');
    put(env, objectName, ' ');
    put(env, attribute, ' ');
    fputs("old ", stdout);
    put(env, text(env, oldVector), ' ');
    fputs("new ", stdout);
    put(env, text(env, newVector), '\n');
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_sun_em_jdmk_event_EMListener_sendPmiGenericEvent
    (JNIEnv *env, jobject self, jstring type, jstring agentHost, jstring objectClass,
     jstring objectName, jstring message)
{
    fputs("notification ", stdout);
    put(env, type, ' ');
    put(env, agentHost, ' ');
    put(env, objectClass, ' ');
    put(env, objectName, ' ');
    put(env, message, '\n');
    fflush(stdout);
    return 0;
}
