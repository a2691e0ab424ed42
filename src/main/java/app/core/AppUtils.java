/*
 * Holds app-wide public static settings that any class can read and overwrite at run time,
 * together with unrelated static helpers. The settings are colour strings, ad unit and section
 * ids, enable flags and full-screen ad pacing values. The helpers validate FLAC frame headers
 * (checkFrameHeader decodes block sizes through readBlockSize), plan and judge Room migrations,
 * map OkHttp protocol names, and locate emoji metadata in an OpenType font buffer. They also
 * resolve theme attributes (resolveBoolean and resolveOrThrow build on resolveAttribute) and sum
 * ancestor elevation for a shape drawable. No field is guarded by a lock, so writers and readers
 * on different threads get no ordering from this class.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase.MigrationContainer;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import kotlin.collections.AbstractCollection;
import kotlin.collections.EmptyList;

import com.google.android.exoplayer2.extractor.FlacFrameReader;

import androidx.emoji2.text.flatbuffer.MetadataList;

import kotlin.Pair;

import okhttp3.Protocol;

import kotlin.ranges.IntRange;

import kotlin.random.Random;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import com.google.android.material.shape.CornerTreatment;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

public abstract class AppUtils {
    /**
     * Thirteen background colour strings, A through M, each starting as the hex colour #FFFFFF.
     */
    public static String backgroundColorA = "#FFFFFF";
    public static String backgroundColorB = "#FFFFFF";
    public static String backgroundColorC = "#FFFFFF";
    public static String backgroundColorD = "#FFFFFF";
    public static String backgroundColorE = "#FFFFFF";
    public static String backgroundColorF = "#FFFFFF";
    public static String backgroundColorG = "#FFFFFF";
    public static String backgroundColorH = "#FFFFFF";
    public static String backgroundColorI = "#FFFFFF";
    public static String backgroundColorJ = "#FFFFFF";
    public static String backgroundColorK = "#FFFFFF";
    public static String backgroundColorL = "#FFFFFF";
    public static String backgroundColorM = "#FFFFFF";
    /**
     * Thirteen accent colour strings, N through Z, all starting with the same hex value.
     */
    public static String accentColorN = "#8F84FE";
    public static String accentColorO = "#8F84FE";
    public static String accentColorP = "#8F84FE";
    public static String accentColorQ = "#8F84FE";
    public static String accentColorR = "#8F84FE";
    public static String accentColorS = "#8F84FE";
    public static String accentColorT = "#8F84FE";
    public static String accentColorU = "#8F84FE";
    public static String accentColorV = "#8F84FE";
    public static String accentColorW = "#8F84FE";
    public static String accentColorX = "#8F84FE";
    public static String accentColorY = "#8F84FE";
    public static String accentColorZ = "#8F84FE";
    /**
     * Several ids start with equal values, for example A to D, and LowerY with LowerZ; each is a
     * separate field, so assigning one leaves the others unchanged.
     */
    public static String adUnitIdA = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String adUnitIdB = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String adUnitIdC = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String adUnitIdD = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String adUnitIdE = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_02";
    public static String adUnitIdF = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_03";
    public static String adUnitIdG = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_04";
    public static String adUnitIdH = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_05";
    public static String adUnitIdI = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_05";
    public static String adUnitIdJ = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_06";
    public static String adUnitIdK = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_07";
    public static String adUnitIdL = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_08";
    public static String adUnitIdM = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_09";
    public static String adUnitIdLowerU = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_10";
    public static String adUnitIdLowerV = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_11";
    public static String adUnitIdLowerW = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_12";
    public static String adUnitIdLowerX = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_13";
    public static String adUnitIdLowerY = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String adUnitIdLowerZ = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    /**
     * sectionIdN starts with a different value from the other twelve, which share one.
     */
    public static String sectionIdN = "section_six_b";
    public static String sectionIdO = "section_two_b";
    public static String sectionIdP = "section_two_b";
    public static String sectionIdQ = "section_two_b";
    public static String sectionIdR = "section_two_b";
    public static String sectionIdS = "section_two_b";
    public static String sectionIdT = "section_two_b";
    public static String sectionIdU = "section_two_b";
    public static String sectionIdV = "section_two_b";
    public static String sectionIdW = "section_two_b";
    public static String sectionIdX = "section_two_b";
    public static String sectionIdY = "section_two_b";
    public static String sectionIdZ = "section_two_b";
    /**
     * All thirteen start as true.
     */
    public static boolean adEnabledA = true;
    public static boolean adEnabledB = true;
    public static boolean adEnabledC = true;
    public static boolean adEnabledD = true;
    public static boolean adEnabledE = true;
    public static boolean adEnabledF = true;
    public static boolean adEnabledG = true;
    public static boolean adEnabledH = true;
    public static boolean adEnabledI = true;
    public static boolean adEnabledJ = true;
    public static boolean adEnabledK = true;
    public static boolean adEnabledL = true;
    public static boolean adEnabledM = true;
    /**
     * Q and R start as false; the other eleven start as true.
     */
    public static boolean sectionEnabledN = true;
    public static boolean sectionEnabledO = true;
    public static boolean sectionEnabledP = true;
    public static boolean sectionEnabledQ = false;
    public static boolean sectionEnabledR = false;
    public static boolean sectionEnabledS = true;
    public static boolean sectionEnabledT = true;
    public static boolean sectionEnabledU = true;
    public static boolean sectionEnabledV = true;
    public static boolean sectionEnabledW = true;
    public static boolean sectionEnabledX = true;
    public static boolean sectionEnabledY = true;
    public static boolean sectionEnabledZ = true;
    public static boolean enabledA1 = true;
    public static boolean enabledB1 = true;
    public static boolean enabledC1 = true;
    public static boolean enabledD1 = true;
    public static boolean enabledE1 = true;
    public static boolean enabledF1 = true;
    /**
     * Fields without an initializer start as false by Java default, for example appOpenAdDisabled,
     * fullScreenAdShowing and homeBannerEnabled.
     */
    public static boolean appOpenAdDisabled;
    public static boolean fullScreenAdShowing;
    public static boolean flagF;
    public static boolean flagG;
    public static boolean flagH = true;
    public static boolean flagI = true;
    public static boolean flagJ = true;
    public static boolean flagK = true;
    public static boolean flagL = true;
    public static boolean flagM;
    public static boolean flagN;
    public static boolean flagO;
    public static boolean flagP = true;
    public static boolean homeBannerEnabled;
    public static boolean flagR = true;
    public static boolean flagS = true;
    public static boolean flagT = true;
    // Flags and ids that the screens read under these names.
    // Full-screen ad pacing, in seconds: between interstitials, between app open ads, and after any
    // full-screen ad closed (stamped in lastFullScreenAdClosedMillis). fullScreenAdShowing is set while one is on screen.
    public static int interstitialIntervalSeconds = 30;
    public static int appOpenIntervalSeconds = 30;
    public static int afterFullScreenAdSeconds = 15;
    /**
     * Stays 0 until something stores a closing time.
     */
    public static long lastFullScreenAdClosedMillis;
    public static boolean interstitialEnabled = true;
    // The native ad of the trending, how-to and language screens.
    public static boolean adEnabled = true;
    public static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String sectionId = "section_two_b";
    public static String accentColor = "#8F84FE";
    public static String backgroundColor = "#FFFFFF";
    // Language screen: banner (showBannerAd) or native ad above the list.
    public static boolean showBannerAd = false;
    public static String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    // First-run routing: language screen, its ad, onboarding, the full-screen native intro page.
    public static boolean languageScreenEnabled = true;
    public static boolean languageAdEnabled = true;
    public static boolean showOnboarding = true;
    public static boolean showIntroFullNativeAd = true;
    // Interstitials on back from these screens, and on leaving the app.
    public static boolean trendingBackAdEnabled = true;
    public static boolean videoPlayerBackAdEnabled = true;
    public static boolean facebookBackAdEnabled = true;
    public static boolean instagramBackAdEnabled = true;
    public static boolean webBackAdEnabled = true;
    public static boolean howToDownloadBackAdEnabled = true;
    public static boolean exitAdEnabled = true;
    // Banner and collapsible banner of the Facebook, Instagram and TikTok entry screens.
    public static boolean facebookBannerEnabled = true;
    public static String facebookBannerAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static boolean facebookCollapsibleEnabled = true;
    public static String facebookCollapsibleAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static boolean instagramBannerEnabled = true;
    public static boolean instagramCollapsibleAllowed = true;
    public static boolean instagramCollapsibleEnabled = true;
    public static boolean tiktakBannerEnabled = true;
    public static boolean tiktakCollapsibleAllowed = true;
    public static boolean tiktakCollapsibleEnabled = true;
    public static String bannerAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static String collapsibleAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    // Banner of the online-video viewer; interstitial before the home how-to screen.
    public static boolean bannerAdEnabled = true;
    public static boolean adsEnabled = true;
    // Splash state: the splash is on screen / it has moved on; no remote config is fetched here.
    public static boolean isSplashShowing;
    public static boolean splashCompleted;
    public static boolean isRemoteConfigUpdated;
    // The interstitial after the download sheet's Download button.
    public static boolean downloadAdEnabled = true;
    // Main screen (HostFragment): top banner, interstitial before a trending video, exit sheet's
    // native ad, and the length of the promo banner's countdown.
    public static boolean showMainBanner = true;
    public static String mainBannerId = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_01";
    public static boolean showVideoInterstitial = true;
    public static boolean showExitNative = true;
    /**
     * 300000 milliseconds is five minutes.
     */
    public static long bannerCountdownMillis = 300000L;
    // (end of the flags read by name)
    public static volatile Object cacheFactory;
    /**
     * Volatile, as a shared cache handle read from several threads.
     */
    public static volatile Object cacheManager;

    /**
     * Formats length elements starting at array[offset] as "[a, b]"; for example {7, 8, 9} with
     * offset 1 and length 2 gives "[8, 9]". The caller must keep offset + length within the array,
     * or indexing throws. Length 0 gives "[]".
     */
    public static final String contentToString(Object[] array, int offset, int length, AbstractCollection collection) {
        // Three characters per element plus the two brackets is only an initial size; the builder
        // still grows for longer element texts.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            // The identity check prints a placeholder when the collection holds itself, so its
            // toString is never called again and the formatting cannot recurse without end.
            if (element == collection) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        String result = builder.append("]").toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /** Checks a frame header at the reader's position and stores the frame's first sample number. */
    public static boolean checkFrameHeader(ParsableByteArray reader, FlacStreamMetadata streamInfo, int frameStartMarker, FlacFrameReader.SampleNumberHolder frameInfo) {
        // The start position is kept so that the CRC-8 at the end covers the header from its first
        // byte.
        int position = reader.getPosition();
        // In the first four bytes, the top 16 bits hold the frame start marker, and the low 16
        // bits hold four-bit keys followed by the reserved bit.
        long header = reader.readUnsignedInt();
        long marker = header >>> 16;
        if (marker == frameStartMarker) {
            // The marker's low bit selects variable block size: when set, the coded number below
            // is already a sample number; otherwise it is a frame number.
            int variableBlockSize = (marker & 1L) == 1L ? 1 : 0;
            // Bits 15 to 12 key the block size, bits 11 to 8 the sample rate, bits 7 to 4 the
            // channel assignment, bits 3 to 1 the sample size and bit 0 is reserved.
            int blockSizeKey = (int) (header >> 12 & 0xfL);
            int sampleRateKey = (int) (header >> 8 & 0xfL);
            int channelAssignment = (int) (header >> 4 & 0xfL);
            int bitsPerSampleKey = (int) (header >> 1 & 7L);
            int reservedBit = (header & 1L) == 1L ? 1 : 0;
            // Keys 0 to 7 give channel count minus one, so key 1 needs 2 channels; keys 8 to 10
            // need exactly 2 channels; keys 11 to 15 fail. A sample size key of 0 defers to stream
            // info, and any other value must match it.
            if ((channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1 : channelAssignment <= 10 && streamInfo.channels == 2)
                    && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleLookupKey) && reservedBit == 0) {
                long number;
                try {
                    // The number is stored in UTF-8 style variable-length form; a malformed
                    // sequence makes the header invalid instead of letting the exception escape.
                    number = reader.readUtf8EncodedLong();
                } catch (NumberFormatException e) {
                    return false;
                }
                // For example, frame number 3 with a maximum block size of 4096 gives sample
                // 12288. The holder is written before the remaining checks, so it may change even
                // when the method returns false.
                frameInfo.sampleNumber = variableBlockSize == 0 ? number * streamInfo.maxBlockSizeSamples : number;
                // Keys 6 and 7 read one or two more bytes here, and this read must come before any
                // sample-rate bytes, because the header stores them in that order.
                int blockSize = readBlockSize(blockSizeKey, reader);
                // A result of -1 marks the reserved key 0.
                if (blockSize != -1 && blockSize <= streamInfo.maxBlockSizeSamples) {
                    int sampleRate = streamInfo.sampleRate;
                    // Key 0 means the rate comes from stream info and needs no check; keys 1 to 11
                    // are coded rates compared by key.
                    if (sampleRateKey != 0) {
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                                return false;
                            }
                        } else if (sampleRateKey == 12) {
                            // Key 12 reads the rate in kHz, so a byte of 44 must match 44000.
                            if (reader.readUnsignedByte() * 1000 != sampleRate) {
                                return false;
                            }
                        } else {
                            // Key 15 is invalid; key 13 reads the rate in Hz, and key 14 reads it
                            // in tens of Hz, so 4410 must match 44100.
                            if (sampleRateKey > 14) {
                                return false;
                            }
                            int rate = reader.readUnsignedShort();
                            if ((sampleRateKey == 14 ? rate * 10 : rate) != sampleRate) {
                                return false;
                            }
                        }
                    }
                    // The CRC byte follows every variable-length field, so it is read only after
                    // all of them have been consumed.
                    int crc = reader.readUnsignedByte();
                    int end = reader.getPosition();
                    byte[] data = reader.getData();
                    int last = end - 1;
                    // The CRC runs from the header start up to the CRC byte itself but not
                    // including it, starting from 0.
                    int computed = Util.crc8(data, position, last, 0);
                    if (crc == computed) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only family 1 gives a cut corner; 0 and every other value give a rounded one.
     */
    public static CornerTreatment createCorner(int family) {
        if (family != 0) {
            if (family != 1) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /** Collects the entries leading from {@code start} to {@code end}, or returns null if no path exists. */
    public static final List findPath(MigrationContainer container, int start, int end) {
        Intrinsics.checkNotNullParameter(container, "<this>");
        // Maps each start version to a TreeMap from target version to migration.
        Map entries = container.getMigrations();
        // Equal versions give an empty list rather than null, meaning that nothing needs to run.
        if (start == end) {
            return EmptyList.INSTANCE;
        }
        int upward;
        if (end > start) {
            upward = 1;
        } else {
            upward = 0;
        }
        ArrayList list = new ArrayList<>();
        // Each pass takes one step and moves start to the chosen target, until start reaches end.
        while (upward != 0 ? start < end : start > end) {
            Pair pair;
            if (upward != 0) {
                TreeMap map = (TreeMap) entries.get(start);
                if (map != null) {
                    // Descending keys make the first target that fits the largest jump not past
                    // end; for example, with 1→2, 1→3 and 3→4 and a goal of 4, the path is 1→3 and
                    // then 3→4.
                    NavigableSet set = map.descendingKeySet();
                    pair = new Pair(map, set);
                } else {
                    pair = null;
                }
            } else {
                TreeMap map = (TreeMap) entries.get(start);
                if (map != null) {
                    // Ascending keys make the first fitting target the lowest one not below end,
                    // which is the largest step down.
                    Set set = map.keySet();
                    pair = new Pair(map, set);
                } else {
                    pair = null;
                }
            }
            if (pair == null) {
                return null;
            }
            Map targets = (Map) pair.getFirst();
            Iterator iterator = ((Iterable) pair.getSecond()).iterator();
            int found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = 0;
                    break;
                }
                int target = ((Number) iterator.next()).intValue();
                // Upward accepts start < target <= end; downward accepts end <= target < start.
                if (upward != 0 ? start + 1 > target || target > end : end > target || target >= start) {
                    continue;
                }
                Object entry = targets.get(target);
                Intrinsics.checkNotNull(entry);
                list.add(entry);
                found = 1;
                start = target;
                break;
            }
            if (found == 0) {
                // A chosen step is never revisited: if no fitting target leaves the current
                // version, the whole search returns null.
                return null;
            }
        }
        return list;
    }

    /**
     * Names match exactly and are case-sensitive, so "HTTP/1.1" throws; "h2" maps to HTTP_2, and
     * any unlisted name throws an IOException that carries the name.
     */
    public static Protocol parseProtocol(String name) throws IOException {
        if (name.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (name.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (name.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (name.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (name.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        if (!name.equals("quic")) {
            throw new IOException("Unexpected protocol: ".concat(name));
        }
        return Protocol.QUIC;
    }

    public static final boolean isMigrationRequired(DatabaseConfiguration configuration, int fromVersion, int toVersion) {
        Intrinsics.checkNotNullParameter(configuration, "<this>");
        // For example, going from 5 to 3 with destructive downgrade allowed never requires a
        // migration.
        if (fromVersion > toVersion && configuration.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        Set notRequiredFrom = configuration.getMigrationNotRequiredFrom$room_runtime();
        // Otherwise a migration is required only when requireMigration is set and the from version
        // is not exempted; a null exemption set exempts nothing.
        return configuration.requireMigration && (notRequiredFrom == null || !notRequiredFrom.contains(fromVersion));
    }

    /** Interleaves the characters of both strings; the first may be at most one character longer. */
    public static String interleave(String first, String second) {
        // For example, "ace" and "bd" give "abcde". The length difference must be 0 or 1, so "ab"
        // with "abc" throws.
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    /**
     * Returns a uniform value from first to last, both inclusive; nextInt(from, until) excludes
     * until, which is why the bounds are shifted.
     */
    public static final int randomInRange(IntRange range) {
        Random source = Random.Default;
        int first = range.getFirst();
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int last = range.getLast();
        if (last < Integer.MAX_VALUE) {
            // For example, the range 1..6 calls nextInt(1, 7).
            last++;
            return Random.Default.nextInt(first, last);
        }
        if (first > Integer.MIN_VALUE) {
            // When last is Integer.MAX_VALUE, last + 1 would overflow, so the window is shifted
            // down by one and the result shifted back up.
            first--;
            return Random.Default.nextInt(first, last) + 1;
        }
        // A range covering every int is served by plain nextInt().
        return Random.Default.nextInt();
    }

    public static final boolean permitsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Comparison is exact and case-sensitive, so "get" returns true; every method except GET
        // and HEAD is allowed a body.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /** Locates the emoji metadata table inside a font file. */
    public static MetadataList readMetadata(MappedByteBuffer buffer) throws IOException {
        // duplicate shares the bytes but keeps its own position and order, so the caller's buffer
        // position is left unchanged.
        ByteBuffer data = buffer.duplicate();
        // OpenType fields are big-endian; the first 4 bytes skipped are the font version.
        data.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) data).position(data.position() + 4);
        // The table count is an unsigned 16-bit value; more than 100 is rejected as unreadable,
        // and the following 6 bytes of search fields are skipped.
        int tableCount = data.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) data).position(data.position() + 6);
        int entryIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        // Each table record is 16 bytes: tag, checksum (skipped), offset and length (skipped).
        while (true) {
            if (tableIndex >= tableCount) {
                // A value of -1 marks that no meta table was found.
                metaOffset = -1L;
                break;
            }
            int tag = data.getInt();
            ((Buffer) data).position(data.position() + 4);
            metaOffset = data.getInt() & 0xffffffffL;
            ((Buffer) data).position(data.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // The table offset is absolute, so the jump is measured from the current position.
            int skip = (int) (metaOffset - data.position());
            ((Buffer) data).position(data.position() + skip);
            ((Buffer) data).position(data.position() + 12);
            // This count follows 12 bytes of meta header; each data map that follows is 12 bytes:
            // tag, offset and length.
            long entryCount = data.getInt() & 0xffffffffL;
            while (entryIndex < entryCount) {
                int tag = data.getInt();
                long offset = data.getInt() & 0xffffffffL;
                data.getInt();
                // 'Emji' or 'emji' data tag
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) data).position((int) (offset + metaOffset));
                // Data-map offsets are relative to the meta table start, which is why metaOffset
                // is added before the root is read.
                MetadataList metadata = MetadataList.getRootAsMetadataList(data);
                data.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = data.getInt(data.position());
                int position = data.position() + rootOffset;
                return metadata;
            }
        }
        // Reached when the font has no meta table or the table has no emoji data map.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Key 1 gives 192; keys 2 to 5 give 576, 1152, 2304 and 4608; key 6 reads an 8-bit value plus
     * 1; key 7 reads a 16-bit value plus 1; keys 8 to 15 give 256 to 32768; key 0 gives -1.
     */
    public static int readBlockSize(int key, ParsableByteArray reader) {
        switch (key) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << key - 2;
            case 6:
                return reader.readUnsignedByte() + 1;
            case 7:
                return reader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << key - 8;
            default:
                return -1;
        }
    }

    /**
     * Nulls indexes from fromIndex up to but not including toIndex; for example, 1 and 3 clear
     * slots 1 and 2, and fromIndex >= toIndex clears nothing.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        for (; fromIndex < toIndex; fromIndex++) {
            array[fromIndex] = null;
        }
    }

    public static TypedValue resolveAttribute(Context context, int attribute) {
        TypedValue value = new TypedValue();
        // Passing true follows references to the final value; a theme without the attribute yields
        // null instead of an empty value.
        if (context.getTheme().resolveAttribute(attribute, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean resolveBoolean(Context context, int attribute, boolean defaultValue) {
        TypedValue value = resolveAttribute(context, attribute);
        // Only a value typed as boolean counts; a missing attribute or a value of any other type
        // returns the default.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    public static TypedValue resolveOrThrow(Context context, int attribute, String componentName) {
        TypedValue value = resolveAttribute(context, attribute);
        if (value == null) {
            // The message names the component and the attribute's resource name, so the theme
            // author can see which attribute is missing.
            String message = String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attribute));
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void updateParentElevation(View view, MaterialShapeDrawable layer) {
        // Only layers with the elevation overlay enabled track ancestor elevation.
        if (layer.isElevationOverlayEnabled()) {
            // Only ancestors are summed, never the view's own elevation; the walk stops at the
            // first parent that is not a View, such as the view root.
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                // For example, ancestors at 2 and 4 give 6.
                elevation += ViewCompat.getElevation(parentView);
            }
            // Only a changed sum updates the drawable's elevation, so repeated calls with the
            // same hierarchy do no extra work.
            layer.setParentAbsoluteElevation(elevation);
        }
    }

    /**
     * 120000 milliseconds is two minutes.
     */
    public static long updateMillis = 120000;
    public static int intValue = 10;
    public static int limitDelay = 30;
    public static int maxFailures = 10;
    public static long storedMillis;
    public static final int baseIndex = 0;
}
