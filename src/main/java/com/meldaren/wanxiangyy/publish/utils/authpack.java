package com.meldaren.wanxiangyy.publish.utils;

/**
 * Holds a fixed 1145-byte array that A rebuilds one byte at a time. Each byte is accepted only
 * when a 32-bit SHA-1 prefix of the whole array equals a constant. Nothing is kept in a field, so
 * every call recomputes the array from scratch.
 */
public class authpack {
    /**
     * Returns the first four bytes of the SHA-1 digest of data as a big-endian signed int. A
     * digest starting 01 02 03 04 gives 16909060, and one starting FF FF FF FE gives -2. Negative
     * results are normal, which is why many of the constants in A are negative.
     */
    public static int sha1_32(byte[] data)
    {
        // Any exception from getInstance or digest ends up in the catch below instead of reaching
        // the caller.
        try {
            // getInstance returns a new MessageDigest on each call. This method keeps no state
            // between calls, and concurrent callers never share a digest.
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA1");
            // The digest covers every byte of data, not a prefix. In A the bytes not yet filled
            // are still zero and count toward each hash too.
            byte[] digest = md.digest(data);
            // Each byte is masked with 0xFF before shifting. Without the mask, a byte of (byte)
            // 0xFE would sign-extend to -2 and pull the sum down instead of adding 254. The four
            // fields never overlap, so + gives the same result as |. A top byte of 0x80 or above
            // lands in the sign bit and makes the result negative.
            return ((digest[0] & 0xFF) << 24) + ((digest[1] & 0xFF) << 16) + ((digest[2] & 0xFF) << 8) + (digest[3] & 0xFF);
        }
        catch (Exception ee)
        {
            // Zero is also an ordinary hash value, so a caller cannot tell a failure from a real
            // result. In A, a failing digest makes every comparison false, because none of its
            // constants is zero. Each byte then ends at the last value of its range.
            return 0;
        }
    }

    /**
     * Builds and returns a new 1145-byte array. Bytes are filled strictly in index order, 0 to
     * 1144. For each byte, candidate values are written in ascending order, and the first one
     * whose sha1_32 over the entire array equals the loop's constant is kept. Every hash covers
     * all 1145 bytes, so each constant holds only for the earlier bytes exactly as already chosen,
     * with every later byte still zero. Any of these changes alters every hash after the point of
     * change: reordering the loops, changing the array length, pre-filling the array, or editing
     * an earlier range or constant.
     */
    public static byte[] generateBlob() {
        // The length is part of every hash. Each constant was matched against 1145 bytes with
        // zeros after the current index. This relies on Java zero-filling new arrays.
        byte[] bytes = new byte[1145];

        // First byte: at most 24 tries, values 13 through 36. Each try hashes the full array while
        // the other 1144 bytes are still zero.
        for (int i = 13; i < 37; i++) {
            // Every loop here keeps its values within -128 to 127, so the (byte) cast never wraps.
            // A bound outside that span would make two different loop values write the same byte.
            bytes[0] = (byte) i;
            // Only 32 of the 160 digest bits are compared, so a wrong value matches by chance
            // about once in four billion tries. When two values in a range would both match, the
            // lower one is kept, because the loop stops at the first.
            if (sha1_32(bytes) == 1593439365) {
                // After break the byte keeps the matching value. If no value matches, the loop
                // ends with the byte at its last tried value, here 36, and no error is raised.
                // Every later constant then fails as well, since every later hash includes this
                // byte.
                break;
            }
        }

        // Negative values write bytes of 0x80 and above. There are 14 candidates here, -57 through
        // -44.
        for (int i = -57; i < -43; i++) {
            bytes[1] = (byte) i;
            if (sha1_32(bytes) == 1906152415) {
                break;
            }
        }

        for (int i = -88; i < -79; i++) {
            bytes[2] = (byte) i;
            if (sha1_32(bytes) == -1577011368) {
                break;
            }
        }

        for (int i = 54; i < 64; i++) {
            bytes[3] = (byte) i;
            if (sha1_32(bytes) == -1442737319) {
                break;
            }
        }

        for (int i = 52; i < 61; i++) {
            bytes[4] = (byte) i;
            if (sha1_32(bytes) == 939451136) {
                break;
            }
        }

        for (int i = 83; i < 98; i++) {
            bytes[5] = (byte) i;
            if (sha1_32(bytes) == -1470396799) {
                break;
            }
        }

        for (int i = 52; i < 56; i++) {
            bytes[6] = (byte) i;
            if (sha1_32(bytes) == -1939645824) {
                break;
            }
        }

        for (int i = 22; i < 28; i++) {
            bytes[7] = (byte) i;
            if (sha1_32(bytes) == -910039943) {
                break;
            }
        }

        for (int i = 57; i < 75; i++) {
            bytes[8] = (byte) i;
            if (sha1_32(bytes) == -1724529346) {
                break;
            }
        }

        for (int i = -79; i < -55; i++) {
            bytes[9] = (byte) i;
            if (sha1_32(bytes) == 1662660375) {
                break;
            }
        }

        for (int i = 102; i < 122; i++) {
            bytes[10] = (byte) i;
            if (sha1_32(bytes) == -2009396314) {
                break;
            }
        }

        for (int i = -116; i < -107; i++) {
            bytes[11] = (byte) i;
            if (sha1_32(bytes) == 157739993) {
                break;
            }
        }

        for (int i = 19; i < 40; i++) {
            bytes[12] = (byte) i;
            if (sha1_32(bytes) == 633337373) {
                break;
            }
        }

        for (int i = -75; i < -52; i++) {
            bytes[13] = (byte) i;
            if (sha1_32(bytes) == -2038323911) {
                break;
            }
        }

        for (int i = -100; i < -82; i++) {
            bytes[14] = (byte) i;
            if (sha1_32(bytes) == 1289446859) {
                break;
            }
        }

        for (int i = 87; i < 109; i++) {
            bytes[15] = (byte) i;
            if (sha1_32(bytes) == 980972574) {
                break;
            }
        }

        for (int i = -64; i < -44; i++) {
            bytes[16] = (byte) i;
            if (sha1_32(bytes) == 1722869235) {
                break;
            }
        }

        for (int i = 110; i < 117; i++) {
            bytes[17] = (byte) i;
            if (sha1_32(bytes) == 352793265) {
                break;
            }
        }

        for (int i = -22; i < -1; i++) {
            bytes[18] = (byte) i;
            if (sha1_32(bytes) == -1806118104) {
                break;
            }
        }

        for (int i = -11; i < -3; i++) {
            bytes[19] = (byte) i;
            if (sha1_32(bytes) == -1540679028) {
                break;
            }
        }

        for (int i = 8; i < 27; i++) {
            bytes[20] = (byte) i;
            if (sha1_32(bytes) == 1124764546) {
                break;
            }
        }

        for (int i = 47; i < 64; i++) {
            bytes[21] = (byte) i;
            if (sha1_32(bytes) == 1609974496) {
                break;
            }
        }

        for (int i = 29; i < 47; i++) {
            bytes[22] = (byte) i;
            if (sha1_32(bytes) == -36590311) {
                break;
            }
        }

        // This range crosses zero, -8 through 2. One of its 11 candidates leaves the byte as it
        // was created, and a match at that value counts like any other.
        for (int i = -8; i < 3; i++) {
            bytes[23] = (byte) i;
            if (sha1_32(bytes) == -754423665) {
                break;
            }
        }

        for (int i = -63; i < -49; i++) {
            bytes[24] = (byte) i;
            if (sha1_32(bytes) == 2009233502) {
                break;
            }
        }

        for (int i = -29; i < -15; i++) {
            bytes[25] = (byte) i;
            if (sha1_32(bytes) == 434237032) {
                break;
            }
        }

        for (int i = 19; i < 35; i++) {
            bytes[26] = (byte) i;
            if (sha1_32(bytes) == -160686730) {
                break;
            }
        }

        for (int i = 24; i < 41; i++) {
            bytes[27] = (byte) i;
            if (sha1_32(bytes) == 1920649732) {
                break;
            }
        }

        // Starts at -127, one above the smallest byte value. At most 15 hashes of the full array
        // for this byte.
        for (int i = -127; i < -112; i++) {
            bytes[28] = (byte) i;
            if (sha1_32(bytes) == -968437969) {
                break;
            }
        }

        for (int i = 102; i < 122; i++) {
            bytes[29] = (byte) i;
            if (sha1_32(bytes) == -884214497) {
                break;
            }
        }

        // The bound 128 stops i at 127, the largest value a byte holds, so the cast keeps the
        // value as written. Eight candidates, 120 through 127.
        for (int i = 120; i < 128; i++) {
            bytes[30] = (byte) i;
            if (sha1_32(bytes) == -858080576) {
                break;
            }
        }

        for (int i = 94; i < 104; i++) {
            bytes[31] = (byte) i;
            if (sha1_32(bytes) == -2002020469) {
                break;
            }
        }

        for (int i = -53; i < -40; i++) {
            bytes[32] = (byte) i;
            if (sha1_32(bytes) == 1422539494) {
                break;
            }
        }

        for (int i = -60; i < -54; i++) {
            bytes[33] = (byte) i;
            if (sha1_32(bytes) == 1849097693) {
                break;
            }
        }

        for (int i = -66; i < -42; i++) {
            bytes[34] = (byte) i;
            if (sha1_32(bytes) == -865770782) {
                break;
            }
        }

        for (int i = -16; i < 6; i++) {
            bytes[35] = (byte) i;
            if (sha1_32(bytes) == -202951849) {
                break;
            }
        }

        for (int i = 10; i < 35; i++) {
            bytes[36] = (byte) i;
            if (sha1_32(bytes) == 1104427129) {
                break;
            }
        }

        for (int i = -27; i < -3; i++) {
            bytes[37] = (byte) i;
            if (sha1_32(bytes) == -27672432) {
                break;
            }
        }

        for (int i = 105; i < 120; i++) {
            bytes[38] = (byte) i;
            if (sha1_32(bytes) == -1185564267) {
                break;
            }
        }

        for (int i = -29; i < -18; i++) {
            bytes[39] = (byte) i;
            if (sha1_32(bytes) == 1442560824) {
                break;
            }
        }

        for (int i = 118; i < 128; i++) {
            bytes[40] = (byte) i;
            if (sha1_32(bytes) == -1365990713) {
                break;
            }
        }

        for (int i = 62; i < 83; i++) {
            bytes[41] = (byte) i;
            if (sha1_32(bytes) == 1228482117) {
                break;
            }
        }

        for (int i = 111; i < 118; i++) {
            bytes[42] = (byte) i;
            if (sha1_32(bytes) == 435518469) {
                break;
            }
        }

        for (int i = 65; i < 90; i++) {
            bytes[43] = (byte) i;
            if (sha1_32(bytes) == 1822627972) {
                break;
            }
        }

        for (int i = -46; i < -31; i++) {
            bytes[44] = (byte) i;
            if (sha1_32(bytes) == 512352900) {
                break;
            }
        }

        for (int i = -67; i < -52; i++) {
            bytes[45] = (byte) i;
            if (sha1_32(bytes) == -1615929060) {
                break;
            }
        }

        for (int i = -56; i < -39; i++) {
            bytes[46] = (byte) i;
            if (sha1_32(bytes) == -1591274949) {
                break;
            }
        }

        for (int i = 5; i < 30; i++) {
            bytes[47] = (byte) i;
            if (sha1_32(bytes) == 57326187) {
                break;
            }
        }

        for (int i = -26; i < -15; i++) {
            bytes[48] = (byte) i;
            if (sha1_32(bytes) == 1032911344) {
                break;
            }
        }

        for (int i = 66; i < 74; i++) {
            bytes[49] = (byte) i;
            if (sha1_32(bytes) == 2066655483) {
                break;
            }
        }

        for (int i = 18; i < 28; i++) {
            bytes[50] = (byte) i;
            if (sha1_32(bytes) == -1052759914) {
                break;
            }
        }

        for (int i = -6; i < 6; i++) {
            bytes[51] = (byte) i;
            if (sha1_32(bytes) == -137347240) {
                break;
            }
        }

        for (int i = -18; i < -1; i++) {
            bytes[52] = (byte) i;
            if (sha1_32(bytes) == -376311458) {
                break;
            }
        }

        for (int i = -103; i < -95; i++) {
            bytes[53] = (byte) i;
            if (sha1_32(bytes) == 303560509) {
                break;
            }
        }

        for (int i = -114; i < -87; i++) {
            bytes[54] = (byte) i;
            if (sha1_32(bytes) == 339658560) {
                break;
            }
        }

        for (int i = -119; i < -103; i++) {
            bytes[55] = (byte) i;
            if (sha1_32(bytes) == -1745304113) {
                break;
            }
        }

        for (int i = -106; i < -85; i++) {
            bytes[56] = (byte) i;
            if (sha1_32(bytes) == 1641874779) {
                break;
            }
        }

        for (int i = -31; i < -25; i++) {
            bytes[57] = (byte) i;
            if (sha1_32(bytes) == 141995300) {
                break;
            }
        }

        for (int i = 95; i < 115; i++) {
            bytes[58] = (byte) i;
            if (sha1_32(bytes) == 1749711097) {
                break;
            }
        }

        for (int i = 108; i < 128; i++) {
            bytes[59] = (byte) i;
            if (sha1_32(bytes) == 1598591121) {
                break;
            }
        }

        for (int i = 76; i < 91; i++) {
            bytes[60] = (byte) i;
            if (sha1_32(bytes) == -1045458646) {
                break;
            }
        }

        for (int i = -82; i < -61; i++) {
            bytes[61] = (byte) i;
            if (sha1_32(bytes) == -1377674168) {
                break;
            }
        }

        for (int i = -50; i < -27; i++) {
            bytes[62] = (byte) i;
            if (sha1_32(bytes) == 2129586699) {
                break;
            }
        }

        for (int i = 64; i < 82; i++) {
            bytes[63] = (byte) i;
            if (sha1_32(bytes) == -1930778135) {
                break;
            }
        }

        for (int i = 82; i < 109; i++) {
            bytes[64] = (byte) i;
            if (sha1_32(bytes) == 2117144126) {
                break;
            }
        }

        for (int i = -68; i < -59; i++) {
            bytes[65] = (byte) i;
            if (sha1_32(bytes) == 780809934) {
                break;
            }
        }

        for (int i = -49; i < -31; i++) {
            bytes[66] = (byte) i;
            if (sha1_32(bytes) == 477945960) {
                break;
            }
        }

        for (int i = 49; i < 54; i++) {
            bytes[67] = (byte) i;
            if (sha1_32(bytes) == 222780173) {
                break;
            }
        }

        for (int i = -98; i < -80; i++) {
            bytes[68] = (byte) i;
            if (sha1_32(bytes) == -65021505) {
                break;
            }
        }

        // Only three candidates, -64 through -62. If none matches, -62 is written and kept
        // regardless of the hash.
        for (int i = -64; i < -61; i++) {
            bytes[69] = (byte) i;
            if (sha1_32(bytes) == 79055733) {
                break;
            }
        }

        for (int i = 51; i < 71; i++) {
            bytes[70] = (byte) i;
            if (sha1_32(bytes) == -860848048) {
                break;
            }
        }

        for (int i = 69; i < 89; i++) {
            bytes[71] = (byte) i;
            if (sha1_32(bytes) == -1492770499) {
                break;
            }
        }

        for (int i = -25; i < -13; i++) {
            bytes[72] = (byte) i;
            if (sha1_32(bytes) == -2144060529) {
                break;
            }
        }

        for (int i = 94; i < 111; i++) {
            bytes[73] = (byte) i;
            if (sha1_32(bytes) == -839278044) {
                break;
            }
        }

        for (int i = -126; i < -112; i++) {
            bytes[74] = (byte) i;
            if (sha1_32(bytes) == -1944706356) {
                break;
            }
        }

        for (int i = 114; i < 128; i++) {
            bytes[75] = (byte) i;
            if (sha1_32(bytes) == -1350295077) {
                break;
            }
        }

        for (int i = -68; i < -48; i++) {
            bytes[76] = (byte) i;
            if (sha1_32(bytes) == 472363862) {
                break;
            }
        }

        for (int i = 17; i < 28; i++) {
            bytes[77] = (byte) i;
            if (sha1_32(bytes) == 1231620059) {
                break;
            }
        }

        for (int i = 86; i < 103; i++) {
            bytes[78] = (byte) i;
            if (sha1_32(bytes) == 1324030183) {
                break;
            }
        }

        for (int i = -111; i < -96; i++) {
            bytes[79] = (byte) i;
            if (sha1_32(bytes) == 321185927) {
                break;
            }
        }

        for (int i = -79; i < -69; i++) {
            bytes[80] = (byte) i;
            if (sha1_32(bytes) == -34475699) {
                break;
            }
        }

        for (int i = 10; i < 32; i++) {
            bytes[81] = (byte) i;
            if (sha1_32(bytes) == -1244626543) {
                break;
            }
        }

        for (int i = 57; i < 76; i++) {
            bytes[82] = (byte) i;
            if (sha1_32(bytes) == -793269326) {
                break;
            }
        }

        for (int i = 106; i < 128; i++) {
            bytes[83] = (byte) i;
            if (sha1_32(bytes) == 1713833037) {
                break;
            }
        }

        for (int i = -51; i < -34; i++) {
            bytes[84] = (byte) i;
            if (sha1_32(bytes) == 1211714308) {
                break;
            }
        }

        for (int i = -71; i < -68; i++) {
            bytes[85] = (byte) i;
            if (sha1_32(bytes) == 848750019) {
                break;
            }
        }

        // Crosses zero, -2 through 20, 23 candidates. A range that straddles zero still writes
        // each value exactly once.
        for (int i = -2; i < 21; i++) {
            bytes[86] = (byte) i;
            if (sha1_32(bytes) == -1812621931) {
                break;
            }
        }

        for (int i = -45; i < -28; i++) {
            bytes[87] = (byte) i;
            if (sha1_32(bytes) == 1277977321) {
                break;
            }
        }

        for (int i = -64; i < -45; i++) {
            bytes[88] = (byte) i;
            if (sha1_32(bytes) == 541203263) {
                break;
            }
        }

        for (int i = -37; i < -30; i++) {
            bytes[89] = (byte) i;
            if (sha1_32(bytes) == 1675535346) {
                break;
            }
        }

        for (int i = 114; i < 120; i++) {
            bytes[90] = (byte) i;
            if (sha1_32(bytes) == -623213142) {
                break;
            }
        }

        for (int i = 11; i < 33; i++) {
            bytes[91] = (byte) i;
            if (sha1_32(bytes) == 2043323115) {
                break;
            }
        }

        for (int i = 42; i < 46; i++) {
            bytes[92] = (byte) i;
            if (sha1_32(bytes) == 1151816359) {
                break;
            }
        }

        for (int i = -92; i < -75; i++) {
            bytes[93] = (byte) i;
            if (sha1_32(bytes) == 1579568295) {
                break;
            }
        }

        for (int i = 87; i < 104; i++) {
            bytes[94] = (byte) i;
            if (sha1_32(bytes) == 1571509514) {
                break;
            }
        }

        for (int i = -1; i < 5; i++) {
            bytes[95] = (byte) i;
            if (sha1_32(bytes) == 1892043176) {
                break;
            }
        }

        for (int i = 54; i < 67; i++) {
            bytes[96] = (byte) i;
            if (sha1_32(bytes) == 534912842) {
                break;
            }
        }

        // This constant equals the one the loop for byte 96 just matched, and that match was made
        // while this byte was still zero. Zero lies in this range of -7 through 11. The loop
        // depends on that, and on none of the seven negative values before it hitting the same 32
        // bits first.
        for (int i = -7; i < 12; i++) {
            bytes[97] = (byte) i;
            if (sha1_32(bytes) == 534912842) {
                break;
            }
        }

        for (int i = 45; i < 72; i++) {
            bytes[98] = (byte) i;
            if (sha1_32(bytes) == 1749618717) {
                break;
            }
        }

        for (int i = -47; i < -32; i++) {
            bytes[99] = (byte) i;
            if (sha1_32(bytes) == -1344465280) {
                break;
            }
        }

        for (int i = -83; i < -61; i++) {
            bytes[100] = (byte) i;
            if (sha1_32(bytes) == 405085391) {
                break;
            }
        }

        for (int i = -1; i < 12; i++) {
            bytes[101] = (byte) i;
            if (sha1_32(bytes) == 1435544420) {
                break;
            }
        }

        for (int i = -119; i < -100; i++) {
            bytes[102] = (byte) i;
            if (sha1_32(bytes) == -963279133) {
                break;
            }
        }

        for (int i = 34; i < 53; i++) {
            bytes[103] = (byte) i;
            if (sha1_32(bytes) == 667894835) {
                break;
            }
        }

        for (int i = -98; i < -71; i++) {
            bytes[104] = (byte) i;
            if (sha1_32(bytes) == -847423649) {
                break;
            }
        }

        for (int i = -27; i < -16; i++) {
            bytes[105] = (byte) i;
            if (sha1_32(bytes) == -1310462551) {
                break;
            }
        }

        for (int i = -115; i < -99; i++) {
            bytes[106] = (byte) i;
            if (sha1_32(bytes) == 1344028182) {
                break;
            }
        }

        for (int i = 89; i < 106; i++) {
            bytes[107] = (byte) i;
            if (sha1_32(bytes) == -764350878) {
                break;
            }
        }

        // -128 is the smallest value the cast can represent, so this range starts at the bottom of
        // the byte span. 22 candidates.
        for (int i = -128; i < -106; i++) {
            bytes[108] = (byte) i;
            if (sha1_32(bytes) == 472237047) {
                break;
            }
        }

        for (int i = -100; i < -79; i++) {
            bytes[109] = (byte) i;
            if (sha1_32(bytes) == -440836529) {
                break;
            }
        }

        for (int i = -127; i < -113; i++) {
            bytes[110] = (byte) i;
            if (sha1_32(bytes) == -160396761) {
                break;
            }
        }

        for (int i = -34; i < -18; i++) {
            bytes[111] = (byte) i;
            if (sha1_32(bytes) == -566925276) {
                break;
            }
        }

        for (int i = 2; i < 21; i++) {
            bytes[112] = (byte) i;
            if (sha1_32(bytes) == -77883128) {
                break;
            }
        }

        for (int i = 3; i < 16; i++) {
            bytes[113] = (byte) i;
            if (sha1_32(bytes) == 1673807263) {
                break;
            }
        }

        for (int i = 116; i < 122; i++) {
            bytes[114] = (byte) i;
            if (sha1_32(bytes) == -1580888426) {
                break;
            }
        }

        for (int i = 49; i < 66; i++) {
            bytes[115] = (byte) i;
            if (sha1_32(bytes) == 587709571) {
                break;
            }
        }

        for (int i = 98; i < 108; i++) {
            bytes[116] = (byte) i;
            if (sha1_32(bytes) == -1728370945) {
                break;
            }
        }

        for (int i = 6; i < 26; i++) {
            bytes[117] = (byte) i;
            if (sha1_32(bytes) == -611460838) {
                break;
            }
        }

        for (int i = -120; i < -112; i++) {
            bytes[118] = (byte) i;
            if (sha1_32(bytes) == -1046199352) {
                break;
            }
        }

        for (int i = -84; i < -71; i++) {
            bytes[119] = (byte) i;
            if (sha1_32(bytes) == -1716880946) {
                break;
            }
        }

        for (int i = -45; i < -23; i++) {
            bytes[120] = (byte) i;
            if (sha1_32(bytes) == -1005275337) {
                break;
            }
        }

        for (int i = 53; i < 66; i++) {
            bytes[121] = (byte) i;
            if (sha1_32(bytes) == 1167103688) {
                break;
            }
        }

        // i stops at -1, so zero, the byte's starting value, is never written by this loop.
        for (int i = -12; i < 0; i++) {
            bytes[122] = (byte) i;
            if (sha1_32(bytes) == 1361593983) {
                break;
            }
        }

        for (int i = -73; i < -65; i++) {
            bytes[123] = (byte) i;
            if (sha1_32(bytes) == -64618244) {
                break;
            }
        }

        for (int i = 12; i < 22; i++) {
            bytes[124] = (byte) i;
            if (sha1_32(bytes) == -1881510469) {
                break;
            }
        }

        for (int i = 15; i < 28; i++) {
            bytes[125] = (byte) i;
            if (sha1_32(bytes) == 734199343) {
                break;
            }
        }

        for (int i = -123; i < -95; i++) {
            bytes[126] = (byte) i;
            if (sha1_32(bytes) == -555219199) {
                break;
            }
        }

        for (int i = -70; i < -58; i++) {
            bytes[127] = (byte) i;
            if (sha1_32(bytes) == 973257546) {
                break;
            }
        }

        for (int i = -95; i < -72; i++) {
            bytes[128] = (byte) i;
            if (sha1_32(bytes) == 1169961817) {
                break;
            }
        }

        for (int i = -59; i < -39; i++) {
            bytes[129] = (byte) i;
            if (sha1_32(bytes) == 317125237) {
                break;
            }
        }

        for (int i = 9; i < 14; i++) {
            bytes[130] = (byte) i;
            if (sha1_32(bytes) == 1513358821) {
                break;
            }
        }

        for (int i = -124; i < -106; i++) {
            bytes[131] = (byte) i;
            if (sha1_32(bytes) == -1444645954) {
                break;
            }
        }

        for (int i = -128; i < -119; i++) {
            bytes[132] = (byte) i;
            if (sha1_32(bytes) == 898873200) {
                break;
            }
        }

        // Three candidates, 100 through 102. The last one is written even when nothing matches.
        for (int i = 100; i < 103; i++) {
            bytes[133] = (byte) i;
            if (sha1_32(bytes) == 221077265) {
                break;
            }
        }

        for (int i = 34; i < 50; i++) {
            bytes[134] = (byte) i;
            if (sha1_32(bytes) == 8384402) {
                break;
            }
        }

        for (int i = 63; i < 79; i++) {
            bytes[135] = (byte) i;
            if (sha1_32(bytes) == 558184203) {
                break;
            }
        }

        for (int i = 24; i < 38; i++) {
            bytes[136] = (byte) i;
            if (sha1_32(bytes) == -1165424675) {
                break;
            }
        }

        for (int i = -37; i < -24; i++) {
            bytes[137] = (byte) i;
            if (sha1_32(bytes) == 1178252417) {
                break;
            }
        }

        for (int i = 97; i < 117; i++) {
            bytes[138] = (byte) i;
            if (sha1_32(bytes) == 55755975) {
                break;
            }
        }

        for (int i = 20; i < 40; i++) {
            bytes[139] = (byte) i;
            if (sha1_32(bytes) == -5535649) {
                break;
            }
        }

        for (int i = -75; i < -60; i++) {
            bytes[140] = (byte) i;
            if (sha1_32(bytes) == 1537129889) {
                break;
            }
        }

        for (int i = -2; i < 9; i++) {
            bytes[141] = (byte) i;
            if (sha1_32(bytes) == 1351186254) {
                break;
            }
        }

        for (int i = 99; i < 113; i++) {
            bytes[142] = (byte) i;
            if (sha1_32(bytes) == 1341422256) {
                break;
            }
        }

        for (int i = 69; i < 85; i++) {
            bytes[143] = (byte) i;
            if (sha1_32(bytes) == -270760194) {
                break;
            }
        }

        for (int i = 73; i < 81; i++) {
            bytes[144] = (byte) i;
            if (sha1_32(bytes) == 626968538) {
                break;
            }
        }

        for (int i = 71; i < 82; i++) {
            bytes[145] = (byte) i;
            if (sha1_32(bytes) == 1438995578) {
                break;
            }
        }

        for (int i = 104; i < 118; i++) {
            bytes[146] = (byte) i;
            if (sha1_32(bytes) == -1953696204) {
                break;
            }
        }

        for (int i = 118; i < 128; i++) {
            bytes[147] = (byte) i;
            if (sha1_32(bytes) == -275252681) {
                break;
            }
        }

        for (int i = -7; i < 12; i++) {
            bytes[148] = (byte) i;
            if (sha1_32(bytes) == -1024626445) {
                break;
            }
        }

        for (int i = -93; i < -76; i++) {
            bytes[149] = (byte) i;
            if (sha1_32(bytes) == 59471543) {
                break;
            }
        }

        for (int i = -17; i < 7; i++) {
            bytes[150] = (byte) i;
            if (sha1_32(bytes) == -1727677515) {
                break;
            }
        }

        for (int i = -116; i < -96; i++) {
            bytes[151] = (byte) i;
            if (sha1_32(bytes) == 1880549992) {
                break;
            }
        }

        for (int i = 8; i < 25; i++) {
            bytes[152] = (byte) i;
            if (sha1_32(bytes) == 670678734) {
                break;
            }
        }

        for (int i = -114; i < -87; i++) {
            bytes[153] = (byte) i;
            if (sha1_32(bytes) == 1094274092) {
                break;
            }
        }

        for (int i = 63; i < 88; i++) {
            bytes[154] = (byte) i;
            if (sha1_32(bytes) == 1879349912) {
                break;
            }
        }

        for (int i = 88; i < 111; i++) {
            bytes[155] = (byte) i;
            if (sha1_32(bytes) == 67152222) {
                break;
            }
        }

        for (int i = 48; i < 74; i++) {
            bytes[156] = (byte) i;
            if (sha1_32(bytes) == 1819699750) {
                break;
            }
        }

        for (int i = -15; i < -2; i++) {
            bytes[157] = (byte) i;
            if (sha1_32(bytes) == -882290456) {
                break;
            }
        }

        for (int i = 63; i < 78; i++) {
            bytes[158] = (byte) i;
            if (sha1_32(bytes) == -1542901700) {
                break;
            }
        }

        for (int i = 86; i < 89; i++) {
            bytes[159] = (byte) i;
            if (sha1_32(bytes) == -1101291374) {
                break;
            }
        }

        for (int i = -54; i < -31; i++) {
            bytes[160] = (byte) i;
            if (sha1_32(bytes) == -293313130) {
                break;
            }
        }

        // Starts at 0, the value the byte already holds. The first hash computed here is the one
        // with this byte untouched.
        for (int i = 0; i < 19; i++) {
            bytes[161] = (byte) i;
            if (sha1_32(bytes) == -577698641) {
                break;
            }
        }

        for (int i = -118; i < -110; i++) {
            bytes[162] = (byte) i;
            if (sha1_32(bytes) == -1522808755) {
                break;
            }
        }

        for (int i = 92; i < 97; i++) {
            bytes[163] = (byte) i;
            if (sha1_32(bytes) == 838562164) {
                break;
            }
        }

        for (int i = -71; i < -45; i++) {
            bytes[164] = (byte) i;
            if (sha1_32(bytes) == -847937968) {
                break;
            }
        }

        for (int i = -2; i < 6; i++) {
            bytes[165] = (byte) i;
            if (sha1_32(bytes) == 1280960712) {
                break;
            }
        }

        for (int i = 40; i < 67; i++) {
            bytes[166] = (byte) i;
            if (sha1_32(bytes) == -897389295) {
                break;
            }
        }

        for (int i = -21; i < -6; i++) {
            bytes[167] = (byte) i;
            if (sha1_32(bytes) == 987041229) {
                break;
            }
        }

        for (int i = -37; i < -15; i++) {
            bytes[168] = (byte) i;
            if (sha1_32(bytes) == 134880134) {
                break;
            }
        }

        for (int i = 117; i < 128; i++) {
            bytes[169] = (byte) i;
            if (sha1_32(bytes) == -1526721883) {
                break;
            }
        }

        for (int i = 53; i < 77; i++) {
            bytes[170] = (byte) i;
            if (sha1_32(bytes) == 788428783) {
                break;
            }
        }

        for (int i = 90; i < 112; i++) {
            bytes[171] = (byte) i;
            if (sha1_32(bytes) == 2782642) {
                break;
            }
        }

        for (int i = -124; i < -119; i++) {
            bytes[172] = (byte) i;
            if (sha1_32(bytes) == -1584800501) {
                break;
            }
        }

        for (int i = 45; i < 73; i++) {
            bytes[173] = (byte) i;
            if (sha1_32(bytes) == 168916816) {
                break;
            }
        }

        for (int i = -80; i < -61; i++) {
            bytes[174] = (byte) i;
            if (sha1_32(bytes) == 551371139) {
                break;
            }
        }

        for (int i = 73; i < 88; i++) {
            bytes[175] = (byte) i;
            if (sha1_32(bytes) == -950822843) {
                break;
            }
        }

        for (int i = 28; i < 47; i++) {
            bytes[176] = (byte) i;
            if (sha1_32(bytes) == -459203483) {
                break;
            }
        }

        for (int i = -17; i < -1; i++) {
            bytes[177] = (byte) i;
            if (sha1_32(bytes) == -715567924) {
                break;
            }
        }

        for (int i = 90; i < 112; i++) {
            bytes[178] = (byte) i;
            if (sha1_32(bytes) == -1189321378) {
                break;
            }
        }

        for (int i = 58; i < 69; i++) {
            bytes[179] = (byte) i;
            if (sha1_32(bytes) == -809461176) {
                break;
            }
        }

        for (int i = -86; i < -69; i++) {
            bytes[180] = (byte) i;
            if (sha1_32(bytes) == 687907272) {
                break;
            }
        }

        for (int i = -71; i < -57; i++) {
            bytes[181] = (byte) i;
            if (sha1_32(bytes) == 1534688481) {
                break;
            }
        }

        for (int i = -18; i < -3; i++) {
            bytes[182] = (byte) i;
            if (sha1_32(bytes) == -311745423) {
                break;
            }
        }

        for (int i = 80; i < 99; i++) {
            bytes[183] = (byte) i;
            if (sha1_32(bytes) == -22441392) {
                break;
            }
        }

        for (int i = -3; i < 8; i++) {
            bytes[184] = (byte) i;
            if (sha1_32(bytes) == -2054410349) {
                break;
            }
        }

        for (int i = 3; i < 13; i++) {
            bytes[185] = (byte) i;
            if (sha1_32(bytes) == -296677739) {
                break;
            }
        }

        for (int i = 2; i < 24; i++) {
            bytes[186] = (byte) i;
            if (sha1_32(bytes) == -39051347) {
                break;
            }
        }

        for (int i = -13; i < 6; i++) {
            bytes[187] = (byte) i;
            if (sha1_32(bytes) == -1388667250) {
                break;
            }
        }

        for (int i = 13; i < 18; i++) {
            bytes[188] = (byte) i;
            if (sha1_32(bytes) == -1117827266) {
                break;
            }
        }

        for (int i = -46; i < -30; i++) {
            bytes[189] = (byte) i;
            if (sha1_32(bytes) == -1275386625) {
                break;
            }
        }

        for (int i = 61; i < 75; i++) {
            bytes[190] = (byte) i;
            if (sha1_32(bytes) == -1255263848) {
                break;
            }
        }

        for (int i = -80; i < -75; i++) {
            bytes[191] = (byte) i;
            if (sha1_32(bytes) == -1304309492) {
                break;
            }
        }

        for (int i = 66; i < 77; i++) {
            bytes[192] = (byte) i;
            if (sha1_32(bytes) == 649922937) {
                break;
            }
        }

        for (int i = 60; i < 68; i++) {
            bytes[193] = (byte) i;
            if (sha1_32(bytes) == -1213135890) {
                break;
            }
        }

        for (int i = -39; i < -20; i++) {
            bytes[194] = (byte) i;
            if (sha1_32(bytes) == 2083647592) {
                break;
            }
        }

        for (int i = -121; i < -114; i++) {
            bytes[195] = (byte) i;
            if (sha1_32(bytes) == -2073395335) {
                break;
            }
        }

        for (int i = 31; i < 38; i++) {
            bytes[196] = (byte) i;
            if (sha1_32(bytes) == 419433073) {
                break;
            }
        }

        for (int i = 69; i < 82; i++) {
            bytes[197] = (byte) i;
            if (sha1_32(bytes) == -965393337) {
                break;
            }
        }

        for (int i = 19; i < 37; i++) {
            bytes[198] = (byte) i;
            if (sha1_32(bytes) == 1183966881) {
                break;
            }
        }

        for (int i = -7; i < 9; i++) {
            bytes[199] = (byte) i;
            if (sha1_32(bytes) == 658227530) {
                break;
            }
        }

        for (int i = -52; i < -30; i++) {
            bytes[200] = (byte) i;
            if (sha1_32(bytes) == -814851342) {
                break;
            }
        }

        for (int i = 96; i < 115; i++) {
            bytes[201] = (byte) i;
            if (sha1_32(bytes) == 2072027683) {
                break;
            }
        }

        for (int i = -33; i < -16; i++) {
            bytes[202] = (byte) i;
            if (sha1_32(bytes) == -802295762) {
                break;
            }
        }

        for (int i = -89; i < -78; i++) {
            bytes[203] = (byte) i;
            if (sha1_32(bytes) == 1460083573) {
                break;
            }
        }

        for (int i = 56; i < 67; i++) {
            bytes[204] = (byte) i;
            if (sha1_32(bytes) == -383900293) {
                break;
            }
        }

        for (int i = 5; i < 25; i++) {
            bytes[205] = (byte) i;
            if (sha1_32(bytes) == -634771346) {
                break;
            }
        }

        for (int i = 5; i < 29; i++) {
            bytes[206] = (byte) i;
            if (sha1_32(bytes) == -525627440) {
                break;
            }
        }

        for (int i = -55; i < -36; i++) {
            bytes[207] = (byte) i;
            if (sha1_32(bytes) == 955103202) {
                break;
            }
        }

        for (int i = -25; i < -20; i++) {
            bytes[208] = (byte) i;
            if (sha1_32(bytes) == 1021121670) {
                break;
            }
        }

        // One candidate, 39. The byte ends as 39 whether or not the hash matches, so the
        // comparison cannot change the outcome.
        for (int i = 39; i < 40; i++) {
            bytes[209] = (byte) i;
            if (sha1_32(bytes) == 1798887325) {
                break;
            }
        }

        for (int i = -113; i < -93; i++) {
            bytes[210] = (byte) i;
            if (sha1_32(bytes) == -458953278) {
                break;
            }
        }

        for (int i = -45; i < -18; i++) {
            bytes[211] = (byte) i;
            if (sha1_32(bytes) == -182988176) {
                break;
            }
        }

        for (int i = -50; i < -30; i++) {
            bytes[212] = (byte) i;
            if (sha1_32(bytes) == 1808368101) {
                break;
            }
        }

        for (int i = -8; i < 8; i++) {
            bytes[213] = (byte) i;
            if (sha1_32(bytes) == 1579279158) {
                break;
            }
        }

        for (int i = 25; i < 37; i++) {
            bytes[214] = (byte) i;
            if (sha1_32(bytes) == -206339627) {
                break;
            }
        }

        for (int i = 39; i < 52; i++) {
            bytes[215] = (byte) i;
            if (sha1_32(bytes) == -565783212) {
                break;
            }
        }

        for (int i = -25; i < 0; i++) {
            bytes[216] = (byte) i;
            if (sha1_32(bytes) == 1365699772) {
                break;
            }
        }

        for (int i = -25; i < -10; i++) {
            bytes[217] = (byte) i;
            if (sha1_32(bytes) == -482632555) {
                break;
            }
        }

        for (int i = 109; i < 127; i++) {
            bytes[218] = (byte) i;
            if (sha1_32(bytes) == -1893047968) {
                break;
            }
        }

        for (int i = -109; i < -104; i++) {
            bytes[219] = (byte) i;
            if (sha1_32(bytes) == -285075387) {
                break;
            }
        }

        for (int i = -42; i < -26; i++) {
            bytes[220] = (byte) i;
            if (sha1_32(bytes) == -319931520) {
                break;
            }
        }

        for (int i = -26; i < -7; i++) {
            bytes[221] = (byte) i;
            if (sha1_32(bytes) == 1134682867) {
                break;
            }
        }

        for (int i = 69; i < 83; i++) {
            bytes[222] = (byte) i;
            if (sha1_32(bytes) == -173727682) {
                break;
            }
        }

        for (int i = -93; i < -76; i++) {
            bytes[223] = (byte) i;
            if (sha1_32(bytes) == -91405947) {
                break;
            }
        }

        for (int i = -89; i < -73; i++) {
            bytes[224] = (byte) i;
            if (sha1_32(bytes) == -1291112167) {
                break;
            }
        }

        for (int i = -111; i < -99; i++) {
            bytes[225] = (byte) i;
            if (sha1_32(bytes) == -1407107643) {
                break;
            }
        }

        for (int i = -119; i < -100; i++) {
            bytes[226] = (byte) i;
            if (sha1_32(bytes) == -2083060917) {
                break;
            }
        }

        for (int i = 121; i < 127; i++) {
            bytes[227] = (byte) i;
            if (sha1_32(bytes) == 1556879937) {
                break;
            }
        }

        for (int i = -10; i < 6; i++) {
            bytes[228] = (byte) i;
            if (sha1_32(bytes) == -924058005) {
                break;
            }
        }

        for (int i = 119; i < 128; i++) {
            bytes[229] = (byte) i;
            if (sha1_32(bytes) == 1174430761) {
                break;
            }
        }

        for (int i = -5; i < 15; i++) {
            bytes[230] = (byte) i;
            if (sha1_32(bytes) == -1289337849) {
                break;
            }
        }

        for (int i = -117; i < -108; i++) {
            bytes[231] = (byte) i;
            if (sha1_32(bytes) == -115786989) {
                break;
            }
        }

        for (int i = -17; i < 1; i++) {
            bytes[232] = (byte) i;
            if (sha1_32(bytes) == 364197923) {
                break;
            }
        }

        for (int i = 110; i < 119; i++) {
            bytes[233] = (byte) i;
            if (sha1_32(bytes) == 1760663691) {
                break;
            }
        }

        for (int i = -67; i < -55; i++) {
            bytes[234] = (byte) i;
            if (sha1_32(bytes) == 1909881223) {
                break;
            }
        }

        for (int i = 11; i < 29; i++) {
            bytes[235] = (byte) i;
            if (sha1_32(bytes) == -768641029) {
                break;
            }
        }

        for (int i = -100; i < -80; i++) {
            bytes[236] = (byte) i;
            if (sha1_32(bytes) == -311967046) {
                break;
            }
        }

        for (int i = -98; i < -80; i++) {
            bytes[237] = (byte) i;
            if (sha1_32(bytes) == -207550305) {
                break;
            }
        }

        for (int i = 27; i < 47; i++) {
            bytes[238] = (byte) i;
            if (sha1_32(bytes) == 473543485) {
                break;
            }
        }

        for (int i = 102; i < 122; i++) {
            bytes[239] = (byte) i;
            if (sha1_32(bytes) == -1457580482) {
                break;
            }
        }

        for (int i = -84; i < -65; i++) {
            bytes[240] = (byte) i;
            if (sha1_32(bytes) == -555054524) {
                break;
            }
        }

        for (int i = 83; i < 98; i++) {
            bytes[241] = (byte) i;
            if (sha1_32(bytes) == -3711957) {
                break;
            }
        }

        for (int i = 35; i < 51; i++) {
            bytes[242] = (byte) i;
            if (sha1_32(bytes) == -685414585) {
                break;
            }
        }

        for (int i = 94; i < 109; i++) {
            bytes[243] = (byte) i;
            if (sha1_32(bytes) == -1055257249) {
                break;
            }
        }

        for (int i = 57; i < 71; i++) {
            bytes[244] = (byte) i;
            if (sha1_32(bytes) == -793381623) {
                break;
            }
        }

        for (int i = -112; i < -99; i++) {
            bytes[245] = (byte) i;
            if (sha1_32(bytes) == -1407168719) {
                break;
            }
        }

        for (int i = -29; i < -6; i++) {
            bytes[246] = (byte) i;
            if (sha1_32(bytes) == -399455071) {
                break;
            }
        }

        // The constant repeats the one matched for byte 246, which was reached while this byte was
        // still zero. Zero is inside this range of -15 through 3, behind 15 negative candidates
        // that must not hit those 32 bits first.
        for (int i = -15; i < 4; i++) {
            bytes[247] = (byte) i;
            if (sha1_32(bytes) == -399455071) {
                break;
            }
        }

        for (int i = -115; i < -103; i++) {
            bytes[248] = (byte) i;
            if (sha1_32(bytes) == 442854801) {
                break;
            }
        }

        for (int i = 15; i < 39; i++) {
            bytes[249] = (byte) i;
            if (sha1_32(bytes) == -1195043317) {
                break;
            }
        }

        for (int i = 8; i < 31; i++) {
            bytes[250] = (byte) i;
            if (sha1_32(bytes) == 489388216) {
                break;
            }
        }

        for (int i = -87; i < -66; i++) {
            bytes[251] = (byte) i;
            if (sha1_32(bytes) == 639162210) {
                break;
            }
        }

        for (int i = 43; i < 60; i++) {
            bytes[252] = (byte) i;
            if (sha1_32(bytes) == -1192057897) {
                break;
            }
        }

        for (int i = 6; i < 15; i++) {
            bytes[253] = (byte) i;
            if (sha1_32(bytes) == 1056060623) {
                break;
            }
        }

        for (int i = 81; i < 98; i++) {
            bytes[254] = (byte) i;
            if (sha1_32(bytes) == 1023615702) {
                break;
            }
        }

        for (int i = -80; i < -66; i++) {
            bytes[255] = (byte) i;
            if (sha1_32(bytes) == 203440461) {
                break;
            }
        }

        for (int i = -71; i < -63; i++) {
            bytes[256] = (byte) i;
            if (sha1_32(bytes) == 1004615491) {
                break;
            }
        }

        for (int i = -119; i < -114; i++) {
            bytes[257] = (byte) i;
            if (sha1_32(bytes) == -514796990) {
                break;
            }
        }

        for (int i = 5; i < 23; i++) {
            bytes[258] = (byte) i;
            if (sha1_32(bytes) == -1283778748) {
                break;
            }
        }

        for (int i = 107; i < 124; i++) {
            bytes[259] = (byte) i;
            if (sha1_32(bytes) == -1870999098) {
                break;
            }
        }

        for (int i = -2; i < 13; i++) {
            bytes[260] = (byte) i;
            if (sha1_32(bytes) == 640480074) {
                break;
            }
        }

        for (int i = 0; i < 7; i++) {
            bytes[261] = (byte) i;
            if (sha1_32(bytes) == -1031136911) {
                break;
            }
        }

        for (int i = -55; i < -42; i++) {
            bytes[262] = (byte) i;
            if (sha1_32(bytes) == 1408478845) {
                break;
            }
        }

        for (int i = -77; i < -58; i++) {
            bytes[263] = (byte) i;
            if (sha1_32(bytes) == -1310451426) {
                break;
            }
        }

        for (int i = -16; i < 2; i++) {
            bytes[264] = (byte) i;
            if (sha1_32(bytes) == 1379194902) {
                break;
            }
        }

        for (int i = 96; i < 112; i++) {
            bytes[265] = (byte) i;
            if (sha1_32(bytes) == 1980745014) {
                break;
            }
        }

        for (int i = 1; i < 17; i++) {
            bytes[266] = (byte) i;
            if (sha1_32(bytes) == 82103265) {
                break;
            }
        }

        for (int i = -74; i < -61; i++) {
            bytes[267] = (byte) i;
            if (sha1_32(bytes) == -1928553705) {
                break;
            }
        }

        for (int i = -23; i < -10; i++) {
            bytes[268] = (byte) i;
            if (sha1_32(bytes) == 1326901039) {
                break;
            }
        }

        for (int i = -109; i < -80; i++) {
            bytes[269] = (byte) i;
            if (sha1_32(bytes) == -1266676569) {
                break;
            }
        }

        for (int i = 55; i < 64; i++) {
            bytes[270] = (byte) i;
            if (sha1_32(bytes) == -2043352560) {
                break;
            }
        }

        for (int i = 0; i < 17; i++) {
            bytes[271] = (byte) i;
            if (sha1_32(bytes) == -1427470760) {
                break;
            }
        }

        for (int i = -21; i < -8; i++) {
            bytes[272] = (byte) i;
            if (sha1_32(bytes) == 1113820878) {
                break;
            }
        }

        for (int i = 69; i < 90; i++) {
            bytes[273] = (byte) i;
            if (sha1_32(bytes) == -632493783) {
                break;
            }
        }

        for (int i = 12; i < 25; i++) {
            bytes[274] = (byte) i;
            if (sha1_32(bytes) == 1058789572) {
                break;
            }
        }

        for (int i = 77; i < 80; i++) {
            bytes[275] = (byte) i;
            if (sha1_32(bytes) == 1477950058) {
                break;
            }
        }

        for (int i = 51; i < 70; i++) {
            bytes[276] = (byte) i;
            if (sha1_32(bytes) == -340385497) {
                break;
            }
        }

        for (int i = -78; i < -57; i++) {
            bytes[277] = (byte) i;
            if (sha1_32(bytes) == 1524084393) {
                break;
            }
        }

        for (int i = -33; i < -19; i++) {
            bytes[278] = (byte) i;
            if (sha1_32(bytes) == -128065208) {
                break;
            }
        }

        for (int i = -115; i < -99; i++) {
            bytes[279] = (byte) i;
            if (sha1_32(bytes) == -1051806276) {
                break;
            }
        }

        for (int i = 88; i < 105; i++) {
            bytes[280] = (byte) i;
            if (sha1_32(bytes) == 715093178) {
                break;
            }
        }

        for (int i = 110; i < 121; i++) {
            bytes[281] = (byte) i;
            if (sha1_32(bytes) == 1202853840) {
                break;
            }
        }

        for (int i = 57; i < 73; i++) {
            bytes[282] = (byte) i;
            if (sha1_32(bytes) == 1304649496) {
                break;
            }
        }

        for (int i = 9; i < 37; i++) {
            bytes[283] = (byte) i;
            if (sha1_32(bytes) == 192739541) {
                break;
            }
        }

        for (int i = 91; i < 108; i++) {
            bytes[284] = (byte) i;
            if (sha1_32(bytes) == 1658868986) {
                break;
            }
        }

        for (int i = -37; i < -10; i++) {
            bytes[285] = (byte) i;
            if (sha1_32(bytes) == -954247471) {
                break;
            }
        }

        for (int i = 113; i < 128; i++) {
            bytes[286] = (byte) i;
            if (sha1_32(bytes) == 764456368) {
                break;
            }
        }

        for (int i = 31; i < 36; i++) {
            bytes[287] = (byte) i;
            if (sha1_32(bytes) == -946727121) {
                break;
            }
        }

        for (int i = -127; i < -110; i++) {
            bytes[288] = (byte) i;
            if (sha1_32(bytes) == -1196044859) {
                break;
            }
        }

        for (int i = -120; i < -112; i++) {
            bytes[289] = (byte) i;
            if (sha1_32(bytes) == -1767085679) {
                break;
            }
        }

        for (int i = 57; i < 63; i++) {
            bytes[290] = (byte) i;
            if (sha1_32(bytes) == 296612472) {
                break;
            }
        }

        for (int i = -121; i < -99; i++) {
            bytes[291] = (byte) i;
            if (sha1_32(bytes) == 1757646639) {
                break;
            }
        }

        for (int i = 101; i < 128; i++) {
            bytes[292] = (byte) i;
            if (sha1_32(bytes) == 1857929924) {
                break;
            }
        }

        for (int i = 65; i < 78; i++) {
            bytes[293] = (byte) i;
            if (sha1_32(bytes) == 1016236563) {
                break;
            }
        }

        for (int i = -48; i < -25; i++) {
            bytes[294] = (byte) i;
            if (sha1_32(bytes) == 1912526668) {
                break;
            }
        }

        for (int i = -113; i < -108; i++) {
            bytes[295] = (byte) i;
            if (sha1_32(bytes) == 2065317511) {
                break;
            }
        }

        for (int i = 68; i < 81; i++) {
            bytes[296] = (byte) i;
            if (sha1_32(bytes) == -1710788888) {
                break;
            }
        }

        for (int i = -7; i < 2; i++) {
            bytes[297] = (byte) i;
            if (sha1_32(bytes) == 1020154028) {
                break;
            }
        }

        for (int i = -8; i < 12; i++) {
            bytes[298] = (byte) i;
            if (sha1_32(bytes) == 1110914293) {
                break;
            }
        }

        for (int i = 64; i < 84; i++) {
            bytes[299] = (byte) i;
            if (sha1_32(bytes) == 351795832) {
                break;
            }
        }

        for (int i = 44; i < 53; i++) {
            bytes[300] = (byte) i;
            if (sha1_32(bytes) == 1060961974) {
                break;
            }
        }

        for (int i = -33; i < -26; i++) {
            bytes[301] = (byte) i;
            if (sha1_32(bytes) == -1251079289) {
                break;
            }
        }

        for (int i = -128; i < -122; i++) {
            bytes[302] = (byte) i;
            if (sha1_32(bytes) == 1439410168) {
                break;
            }
        }

        for (int i = 102; i < 121; i++) {
            bytes[303] = (byte) i;
            if (sha1_32(bytes) == -762110909) {
                break;
            }
        }

        for (int i = 122; i < 128; i++) {
            bytes[304] = (byte) i;
            if (sha1_32(bytes) == -1664548867) {
                break;
            }
        }

        for (int i = -70; i < -53; i++) {
            bytes[305] = (byte) i;
            if (sha1_32(bytes) == -1929253956) {
                break;
            }
        }

        for (int i = 97; i < 118; i++) {
            bytes[306] = (byte) i;
            if (sha1_32(bytes) == -740213730) {
                break;
            }
        }

        for (int i = 21; i < 30; i++) {
            bytes[307] = (byte) i;
            if (sha1_32(bytes) == -875729959) {
                break;
            }
        }

        for (int i = -52; i < -23; i++) {
            bytes[308] = (byte) i;
            if (sha1_32(bytes) == 423559367) {
                break;
            }
        }

        for (int i = -75; i < -47; i++) {
            bytes[309] = (byte) i;
            if (sha1_32(bytes) == -1703216931) {
                break;
            }
        }

        for (int i = 110; i < 128; i++) {
            bytes[310] = (byte) i;
            if (sha1_32(bytes) == -1627312475) {
                break;
            }
        }

        for (int i = 20; i < 45; i++) {
            bytes[311] = (byte) i;
            if (sha1_32(bytes) == -1550779329) {
                break;
            }
        }

        for (int i = 44; i < 67; i++) {
            bytes[312] = (byte) i;
            if (sha1_32(bytes) == 693818688) {
                break;
            }
        }

        for (int i = 10; i < 30; i++) {
            bytes[313] = (byte) i;
            if (sha1_32(bytes) == -277273070) {
                break;
            }
        }

        for (int i = -101; i < -82; i++) {
            bytes[314] = (byte) i;
            if (sha1_32(bytes) == -1276705705) {
                break;
            }
        }

        for (int i = 44; i < 60; i++) {
            bytes[315] = (byte) i;
            if (sha1_32(bytes) == -185039428) {
                break;
            }
        }

        for (int i = -6; i < 6; i++) {
            bytes[316] = (byte) i;
            if (sha1_32(bytes) == -415817891) {
                break;
            }
        }

        for (int i = -109; i < -91; i++) {
            bytes[317] = (byte) i;
            if (sha1_32(bytes) == -1503238412) {
                break;
            }
        }

        for (int i = -120; i < -97; i++) {
            bytes[318] = (byte) i;
            if (sha1_32(bytes) == 1955359767) {
                break;
            }
        }

        for (int i = -90; i < -82; i++) {
            bytes[319] = (byte) i;
            if (sha1_32(bytes) == -519830513) {
                break;
            }
        }

        for (int i = -116; i < -108; i++) {
            bytes[320] = (byte) i;
            if (sha1_32(bytes) == -688044768) {
                break;
            }
        }

        for (int i = -80; i < -56; i++) {
            bytes[321] = (byte) i;
            if (sha1_32(bytes) == -480521443) {
                break;
            }
        }

        for (int i = -65; i < -37; i++) {
            bytes[322] = (byte) i;
            if (sha1_32(bytes) == -1123011331) {
                break;
            }
        }

        for (int i = 5; i < 28; i++) {
            bytes[323] = (byte) i;
            if (sha1_32(bytes) == -1361084573) {
                break;
            }
        }

        for (int i = 48; i < 70; i++) {
            bytes[324] = (byte) i;
            if (sha1_32(bytes) == -2282947) {
                break;
            }
        }

        for (int i = -57; i < -37; i++) {
            bytes[325] = (byte) i;
            if (sha1_32(bytes) == -1585563558) {
                break;
            }
        }

        for (int i = -87; i < -71; i++) {
            bytes[326] = (byte) i;
            if (sha1_32(bytes) == 2070444937) {
                break;
            }
        }

        for (int i = -66; i < -54; i++) {
            bytes[327] = (byte) i;
            if (sha1_32(bytes) == 370731760) {
                break;
            }
        }

        for (int i = -7; i < -3; i++) {
            bytes[328] = (byte) i;
            if (sha1_32(bytes) == 1860077985) {
                break;
            }
        }

        for (int i = -69; i < -56; i++) {
            bytes[329] = (byte) i;
            if (sha1_32(bytes) == 618418958) {
                break;
            }
        }

        for (int i = -63; i < -53; i++) {
            bytes[330] = (byte) i;
            if (sha1_32(bytes) == 1504081943) {
                break;
            }
        }

        for (int i = 114; i < 128; i++) {
            bytes[331] = (byte) i;
            if (sha1_32(bytes) == 223788560) {
                break;
            }
        }

        for (int i = -13; i < 15; i++) {
            bytes[332] = (byte) i;
            if (sha1_32(bytes) == -1626863581) {
                break;
            }
        }

        // One candidate, -33. The byte is set to -33 whatever the comparison says.
        for (int i = -33; i < -32; i++) {
            bytes[333] = (byte) i;
            if (sha1_32(bytes) == 1355781851) {
                break;
            }
        }

        for (int i = -80; i < -62; i++) {
            bytes[334] = (byte) i;
            if (sha1_32(bytes) == -526429203) {
                break;
            }
        }

        for (int i = -9; i < 14; i++) {
            bytes[335] = (byte) i;
            if (sha1_32(bytes) == -858277482) {
                break;
            }
        }

        for (int i = 47; i < 60; i++) {
            bytes[336] = (byte) i;
            if (sha1_32(bytes) == 2080264572) {
                break;
            }
        }

        for (int i = 1; i < 5; i++) {
            bytes[337] = (byte) i;
            if (sha1_32(bytes) == -1401837022) {
                break;
            }
        }

        for (int i = -89; i < -70; i++) {
            bytes[338] = (byte) i;
            if (sha1_32(bytes) == 1644879643) {
                break;
            }
        }

        for (int i = -68; i < -52; i++) {
            bytes[339] = (byte) i;
            if (sha1_32(bytes) == -260501578) {
                break;
            }
        }

        for (int i = -9; i < 10; i++) {
            bytes[340] = (byte) i;
            if (sha1_32(bytes) == -1958700416) {
                break;
            }
        }

        for (int i = 3; i < 12; i++) {
            bytes[341] = (byte) i;
            if (sha1_32(bytes) == -1071187849) {
                break;
            }
        }

        for (int i = 115; i < 124; i++) {
            bytes[342] = (byte) i;
            if (sha1_32(bytes) == 1513580337) {
                break;
            }
        }

        for (int i = -56; i < -49; i++) {
            bytes[343] = (byte) i;
            if (sha1_32(bytes) == -866743137) {
                break;
            }
        }

        for (int i = -82; i < -60; i++) {
            bytes[344] = (byte) i;
            if (sha1_32(bytes) == 1576950974) {
                break;
            }
        }

        for (int i = 109; i < 116; i++) {
            bytes[345] = (byte) i;
            if (sha1_32(bytes) == 1327818814) {
                break;
            }
        }

        for (int i = 104; i < 112; i++) {
            bytes[346] = (byte) i;
            if (sha1_32(bytes) == -137057671) {
                break;
            }
        }

        for (int i = 100; i < 121; i++) {
            bytes[347] = (byte) i;
            if (sha1_32(bytes) == -1355263161) {
                break;
            }
        }

        for (int i = -8; i < 1; i++) {
            bytes[348] = (byte) i;
            if (sha1_32(bytes) == -92583002) {
                break;
            }
        }

        for (int i = -2; i < 14; i++) {
            bytes[349] = (byte) i;
            if (sha1_32(bytes) == 730967801) {
                break;
            }
        }

        for (int i = -100; i < -81; i++) {
            bytes[350] = (byte) i;
            if (sha1_32(bytes) == 1359492184) {
                break;
            }
        }

        for (int i = -47; i < -39; i++) {
            bytes[351] = (byte) i;
            if (sha1_32(bytes) == -1427022988) {
                break;
            }
        }

        for (int i = 41; i < 53; i++) {
            bytes[352] = (byte) i;
            if (sha1_32(bytes) == -1119216216) {
                break;
            }
        }

        for (int i = -16; i < -3; i++) {
            bytes[353] = (byte) i;
            if (sha1_32(bytes) == -1429848731) {
                break;
            }
        }

        for (int i = -49; i < -34; i++) {
            bytes[354] = (byte) i;
            if (sha1_32(bytes) == 1803452069) {
                break;
            }
        }

        for (int i = -111; i < -93; i++) {
            bytes[355] = (byte) i;
            if (sha1_32(bytes) == 1006718887) {
                break;
            }
        }

        for (int i = 41; i < 63; i++) {
            bytes[356] = (byte) i;
            if (sha1_32(bytes) == 621780245) {
                break;
            }
        }

        for (int i = -9; i < 9; i++) {
            bytes[357] = (byte) i;
            if (sha1_32(bytes) == -1220946949) {
                break;
            }
        }

        for (int i = -79; i < -62; i++) {
            bytes[358] = (byte) i;
            if (sha1_32(bytes) == -939724420) {
                break;
            }
        }

        for (int i = 81; i < 104; i++) {
            bytes[359] = (byte) i;
            if (sha1_32(bytes) == 2078234082) {
                break;
            }
        }

        for (int i = -64; i < -49; i++) {
            bytes[360] = (byte) i;
            if (sha1_32(bytes) == 1395325550) {
                break;
            }
        }

        for (int i = -128; i < -114; i++) {
            bytes[361] = (byte) i;
            if (sha1_32(bytes) == -644918351) {
                break;
            }
        }

        for (int i = -72; i < -66; i++) {
            bytes[362] = (byte) i;
            if (sha1_32(bytes) == -848956126) {
                break;
            }
        }

        for (int i = -128; i < -110; i++) {
            bytes[363] = (byte) i;
            if (sha1_32(bytes) == -513126228) {
                break;
            }
        }

        for (int i = 65; i < 89; i++) {
            bytes[364] = (byte) i;
            if (sha1_32(bytes) == 956370470) {
                break;
            }
        }

        for (int i = 32; i < 43; i++) {
            bytes[365] = (byte) i;
            if (sha1_32(bytes) == -1505376) {
                break;
            }
        }

        for (int i = -48; i < -32; i++) {
            bytes[366] = (byte) i;
            if (sha1_32(bytes) == -909801382) {
                break;
            }
        }

        for (int i = -128; i < -118; i++) {
            bytes[367] = (byte) i;
            if (sha1_32(bytes) == -290189231) {
                break;
            }
        }

        for (int i = -43; i < -36; i++) {
            bytes[368] = (byte) i;
            if (sha1_32(bytes) == 515574826) {
                break;
            }
        }

        for (int i = 110; i < 128; i++) {
            bytes[369] = (byte) i;
            if (sha1_32(bytes) == 1751057269) {
                break;
            }
        }

        for (int i = 20; i < 29; i++) {
            bytes[370] = (byte) i;
            if (sha1_32(bytes) == 1202559273) {
                break;
            }
        }

        for (int i = 71; i < 87; i++) {
            bytes[371] = (byte) i;
            if (sha1_32(bytes) == 389993698) {
                break;
            }
        }

        for (int i = -113; i < -93; i++) {
            bytes[372] = (byte) i;
            if (sha1_32(bytes) == -102003331) {
                break;
            }
        }

        for (int i = -86; i < -72; i++) {
            bytes[373] = (byte) i;
            if (sha1_32(bytes) == -1740675314) {
                break;
            }
        }

        for (int i = -69; i < -59; i++) {
            bytes[374] = (byte) i;
            if (sha1_32(bytes) == -1072492679) {
                break;
            }
        }

        for (int i = 33; i < 52; i++) {
            bytes[375] = (byte) i;
            if (sha1_32(bytes) == 1889426072) {
                break;
            }
        }

        for (int i = -80; i < -63; i++) {
            bytes[376] = (byte) i;
            if (sha1_32(bytes) == -1526293924) {
                break;
            }
        }

        for (int i = -3; i < 25; i++) {
            bytes[377] = (byte) i;
            if (sha1_32(bytes) == -1035001971) {
                break;
            }
        }

        for (int i = -39; i < -27; i++) {
            bytes[378] = (byte) i;
            if (sha1_32(bytes) == -1181494044) {
                break;
            }
        }

        for (int i = 104; i < 128; i++) {
            bytes[379] = (byte) i;
            if (sha1_32(bytes) == 2011746006) {
                break;
            }
        }

        for (int i = -116; i < -97; i++) {
            bytes[380] = (byte) i;
            if (sha1_32(bytes) == 84430914) {
                break;
            }
        }

        for (int i = 49; i < 74; i++) {
            bytes[381] = (byte) i;
            if (sha1_32(bytes) == -1638131354) {
                break;
            }
        }

        for (int i = -112; i < -96; i++) {
            bytes[382] = (byte) i;
            if (sha1_32(bytes) == 808522917) {
                break;
            }
        }

        for (int i = -80; i < -63; i++) {
            bytes[383] = (byte) i;
            if (sha1_32(bytes) == 2112710432) {
                break;
            }
        }

        for (int i = -43; i < -20; i++) {
            bytes[384] = (byte) i;
            if (sha1_32(bytes) == 941445516) {
                break;
            }
        }

        for (int i = -13; i < 0; i++) {
            bytes[385] = (byte) i;
            if (sha1_32(bytes) == 1865819603) {
                break;
            }
        }

        for (int i = -117; i < -106; i++) {
            bytes[386] = (byte) i;
            if (sha1_32(bytes) == -441563599) {
                break;
            }
        }

        for (int i = 49; i < 75; i++) {
            bytes[387] = (byte) i;
            if (sha1_32(bytes) == 1390556090) {
                break;
            }
        }

        for (int i = -31; i < -10; i++) {
            bytes[388] = (byte) i;
            if (sha1_32(bytes) == -1867587360) {
                break;
            }
        }

        for (int i = -55; i < -46; i++) {
            bytes[389] = (byte) i;
            if (sha1_32(bytes) == -1064068925) {
                break;
            }
        }

        for (int i = -92; i < -74; i++) {
            bytes[390] = (byte) i;
            if (sha1_32(bytes) == -487811617) {
                break;
            }
        }

        for (int i = -80; i < -64; i++) {
            bytes[391] = (byte) i;
            if (sha1_32(bytes) == 171055500) {
                break;
            }
        }

        for (int i = 86; i < 95; i++) {
            bytes[392] = (byte) i;
            if (sha1_32(bytes) == 1619352480) {
                break;
            }
        }

        for (int i = -106; i < -87; i++) {
            bytes[393] = (byte) i;
            if (sha1_32(bytes) == 1156985055) {
                break;
            }
        }

        for (int i = 82; i < 105; i++) {
            bytes[394] = (byte) i;
            if (sha1_32(bytes) == 121389333) {
                break;
            }
        }

        for (int i = -79; i < -53; i++) {
            bytes[395] = (byte) i;
            if (sha1_32(bytes) == 512534494) {
                break;
            }
        }

        for (int i = 24; i < 45; i++) {
            bytes[396] = (byte) i;
            if (sha1_32(bytes) == -323269291) {
                break;
            }
        }

        for (int i = 94; i < 111; i++) {
            bytes[397] = (byte) i;
            if (sha1_32(bytes) == -180138223) {
                break;
            }
        }

        for (int i = 11; i < 18; i++) {
            bytes[398] = (byte) i;
            if (sha1_32(bytes) == 633573737) {
                break;
            }
        }

        // 31 candidates, -93 through -63, among the widest ranges here. In the worst case this
        // byte alone costs 31 full-array hashes.
        for (int i = -93; i < -62; i++) {
            bytes[399] = (byte) i;
            if (sha1_32(bytes) == 1842453860) {
                break;
            }
        }

        for (int i = -64; i < -53; i++) {
            bytes[400] = (byte) i;
            if (sha1_32(bytes) == -33695627) {
                break;
            }
        }

        for (int i = 114; i < 124; i++) {
            bytes[401] = (byte) i;
            if (sha1_32(bytes) == 2132750670) {
                break;
            }
        }

        for (int i = -42; i < -13; i++) {
            bytes[402] = (byte) i;
            if (sha1_32(bytes) == 737711871) {
                break;
            }
        }

        for (int i = -39; i < -23; i++) {
            bytes[403] = (byte) i;
            if (sha1_32(bytes) == -1735430528) {
                break;
            }
        }

        for (int i = 119; i < 128; i++) {
            bytes[404] = (byte) i;
            if (sha1_32(bytes) == 588194483) {
                break;
            }
        }

        for (int i = 95; i < 117; i++) {
            bytes[405] = (byte) i;
            if (sha1_32(bytes) == -18024078) {
                break;
            }
        }

        for (int i = 54; i < 68; i++) {
            bytes[406] = (byte) i;
            if (sha1_32(bytes) == 81532350) {
                break;
            }
        }

        for (int i = -13; i < 5; i++) {
            bytes[407] = (byte) i;
            if (sha1_32(bytes) == 1755892673) {
                break;
            }
        }

        for (int i = -7; i < 11; i++) {
            bytes[408] = (byte) i;
            if (sha1_32(bytes) == -1398946986) {
                break;
            }
        }

        for (int i = -77; i < -69; i++) {
            bytes[409] = (byte) i;
            if (sha1_32(bytes) == -96866412) {
                break;
            }
        }

        for (int i = -60; i < -43; i++) {
            bytes[410] = (byte) i;
            if (sha1_32(bytes) == 1110084566) {
                break;
            }
        }

        for (int i = -128; i < -121; i++) {
            bytes[411] = (byte) i;
            if (sha1_32(bytes) == 810198999) {
                break;
            }
        }

        for (int i = 109; i < 117; i++) {
            bytes[412] = (byte) i;
            if (sha1_32(bytes) == -1593758411) {
                break;
            }
        }

        for (int i = 117; i < 128; i++) {
            bytes[413] = (byte) i;
            if (sha1_32(bytes) == -777865764) {
                break;
            }
        }

        for (int i = -4; i < 0; i++) {
            bytes[414] = (byte) i;
            if (sha1_32(bytes) == 951897550) {
                break;
            }
        }

        for (int i = 12; i < 30; i++) {
            bytes[415] = (byte) i;
            if (sha1_32(bytes) == 1641661168) {
                break;
            }
        }

        for (int i = 46; i < 74; i++) {
            bytes[416] = (byte) i;
            if (sha1_32(bytes) == -80022778) {
                break;
            }
        }

        for (int i = -56; i < -45; i++) {
            bytes[417] = (byte) i;
            if (sha1_32(bytes) == -1184121643) {
                break;
            }
        }

        for (int i = 63; i < 71; i++) {
            bytes[418] = (byte) i;
            if (sha1_32(bytes) == -989742288) {
                break;
            }
        }

        for (int i = -49; i < -39; i++) {
            bytes[419] = (byte) i;
            if (sha1_32(bytes) == 1399314105) {
                break;
            }
        }

        for (int i = 124; i < 127; i++) {
            bytes[420] = (byte) i;
            if (sha1_32(bytes) == -1260451702) {
                break;
            }
        }

        for (int i = -128; i < -121; i++) {
            bytes[421] = (byte) i;
            if (sha1_32(bytes) == 1096652137) {
                break;
            }
        }

        for (int i = -24; i < -3; i++) {
            bytes[422] = (byte) i;
            if (sha1_32(bytes) == -638772221) {
                break;
            }
        }

        for (int i = -72; i < -42; i++) {
            bytes[423] = (byte) i;
            if (sha1_32(bytes) == 1150849249) {
                break;
            }
        }

        for (int i = 47; i < 65; i++) {
            bytes[424] = (byte) i;
            if (sha1_32(bytes) == -1554989709) {
                break;
            }
        }

        for (int i = 18; i < 34; i++) {
            bytes[425] = (byte) i;
            if (sha1_32(bytes) == -2039377549) {
                break;
            }
        }

        for (int i = 124; i < 128; i++) {
            bytes[426] = (byte) i;
            if (sha1_32(bytes) == 1921536085) {
                break;
            }
        }

        for (int i = -57; i < -49; i++) {
            bytes[427] = (byte) i;
            if (sha1_32(bytes) == 1592304977) {
                break;
            }
        }

        for (int i = -59; i < -46; i++) {
            bytes[428] = (byte) i;
            if (sha1_32(bytes) == -2031207684) {
                break;
            }
        }

        for (int i = -98; i < -81; i++) {
            bytes[429] = (byte) i;
            if (sha1_32(bytes) == 3301541) {
                break;
            }
        }

        for (int i = -30; i < -20; i++) {
            bytes[430] = (byte) i;
            if (sha1_32(bytes) == 913235289) {
                break;
            }
        }

        for (int i = -37; i < -8; i++) {
            bytes[431] = (byte) i;
            if (sha1_32(bytes) == -1382301064) {
                break;
            }
        }

        for (int i = 35; i < 45; i++) {
            bytes[432] = (byte) i;
            if (sha1_32(bytes) == 1097134017) {
                break;
            }
        }

        for (int i = 67; i < 75; i++) {
            bytes[433] = (byte) i;
            if (sha1_32(bytes) == -100614148) {
                break;
            }
        }

        for (int i = 87; i < 92; i++) {
            bytes[434] = (byte) i;
            if (sha1_32(bytes) == 1080666792) {
                break;
            }
        }

        for (int i = 53; i < 81; i++) {
            bytes[435] = (byte) i;
            if (sha1_32(bytes) == -369768162) {
                break;
            }
        }

        for (int i = 14; i < 43; i++) {
            bytes[436] = (byte) i;
            if (sha1_32(bytes) == -595400089) {
                break;
            }
        }

        for (int i = 9; i < 31; i++) {
            bytes[437] = (byte) i;
            if (sha1_32(bytes) == -1308401771) {
                break;
            }
        }

        // Two candidates, 126 and 127. If 126 doesn't match, 127 is written and kept whether or
        // not it matches.
        for (int i = 126; i < 128; i++) {
            bytes[438] = (byte) i;
            if (sha1_32(bytes) == 1250387898) {
                break;
            }
        }

        for (int i = 14; i < 31; i++) {
            bytes[439] = (byte) i;
            if (sha1_32(bytes) == -690941479) {
                break;
            }
        }

        for (int i = -113; i < -96; i++) {
            bytes[440] = (byte) i;
            if (sha1_32(bytes) == 1149035427) {
                break;
            }
        }

        for (int i = -34; i < -21; i++) {
            bytes[441] = (byte) i;
            if (sha1_32(bytes) == -573641853) {
                break;
            }
        }

        for (int i = -128; i < -114; i++) {
            bytes[442] = (byte) i;
            if (sha1_32(bytes) == 1255339820) {
                break;
            }
        }

        // Three candidates from the very bottom of the byte span, -128 through -126.
        for (int i = -128; i < -125; i++) {
            bytes[443] = (byte) i;
            if (sha1_32(bytes) == 1037572735) {
                break;
            }
        }

        for (int i = -38; i < -31; i++) {
            bytes[444] = (byte) i;
            if (sha1_32(bytes) == 1397334465) {
                break;
            }
        }

        for (int i = 118; i < 128; i++) {
            bytes[445] = (byte) i;
            if (sha1_32(bytes) == 971320803) {
                break;
            }
        }

        for (int i = -128; i < -120; i++) {
            bytes[446] = (byte) i;
            if (sha1_32(bytes) == -1504863905) {
                break;
            }
        }

        for (int i = -17; i < 3; i++) {
            bytes[447] = (byte) i;
            if (sha1_32(bytes) == 895381486) {
                break;
            }
        }

        for (int i = 18; i < 33; i++) {
            bytes[448] = (byte) i;
            if (sha1_32(bytes) == 1515428040) {
                break;
            }
        }

        for (int i = -26; i < -22; i++) {
            bytes[449] = (byte) i;
            if (sha1_32(bytes) == -2139732966) {
                break;
            }
        }

        for (int i = 83; i < 90; i++) {
            bytes[450] = (byte) i;
            if (sha1_32(bytes) == 1560433459) {
                break;
            }
        }

        for (int i = 34; i < 57; i++) {
            bytes[451] = (byte) i;
            if (sha1_32(bytes) == -1734651308) {
                break;
            }
        }

        for (int i = -125; i < -115; i++) {
            bytes[452] = (byte) i;
            if (sha1_32(bytes) == -1781626614) {
                break;
            }
        }

        for (int i = 42; i < 61; i++) {
            bytes[453] = (byte) i;
            if (sha1_32(bytes) == -1363309465) {
                break;
            }
        }

        // One candidate, -34. The hash result cannot alter this byte.
        for (int i = -34; i < -33; i++) {
            bytes[454] = (byte) i;
            if (sha1_32(bytes) == 1787762757) {
                break;
            }
        }

        for (int i = -34; i < -12; i++) {
            bytes[455] = (byte) i;
            if (sha1_32(bytes) == 1652331467) {
                break;
            }
        }

        for (int i = 78; i < 84; i++) {
            bytes[456] = (byte) i;
            if (sha1_32(bytes) == -596422444) {
                break;
            }
        }

        for (int i = -45; i < -28; i++) {
            bytes[457] = (byte) i;
            if (sha1_32(bytes) == 368789847) {
                break;
            }
        }

        for (int i = -69; i < -55; i++) {
            bytes[458] = (byte) i;
            if (sha1_32(bytes) == -1993585033) {
                break;
            }
        }

        for (int i = 12; i < 30; i++) {
            bytes[459] = (byte) i;
            if (sha1_32(bytes) == 2130976371) {
                break;
            }
        }

        for (int i = 22; i < 50; i++) {
            bytes[460] = (byte) i;
            if (sha1_32(bytes) == -879625423) {
                break;
            }
        }

        for (int i = 57; i < 82; i++) {
            bytes[461] = (byte) i;
            if (sha1_32(bytes) == -1219259165) {
                break;
            }
        }

        for (int i = 58; i < 80; i++) {
            bytes[462] = (byte) i;
            if (sha1_32(bytes) == 181103639) {
                break;
            }
        }

        for (int i = 0; i < 4; i++) {
            bytes[463] = (byte) i;
            if (sha1_32(bytes) == -333357620) {
                break;
            }
        }

        for (int i = -59; i < -43; i++) {
            bytes[464] = (byte) i;
            if (sha1_32(bytes) == 1520730209) {
                break;
            }
        }

        for (int i = -126; i < -98; i++) {
            bytes[465] = (byte) i;
            if (sha1_32(bytes) == -2034265236) {
                break;
            }
        }

        for (int i = 89; i < 103; i++) {
            bytes[466] = (byte) i;
            if (sha1_32(bytes) == 1604857537) {
                break;
            }
        }

        for (int i = -128; i < -106; i++) {
            bytes[467] = (byte) i;
            if (sha1_32(bytes) == -1719282795) {
                break;
            }
        }

        for (int i = 119; i < 128; i++) {
            bytes[468] = (byte) i;
            if (sha1_32(bytes) == 260889110) {
                break;
            }
        }

        for (int i = 20; i < 40; i++) {
            bytes[469] = (byte) i;
            if (sha1_32(bytes) == 1192791115) {
                break;
            }
        }

        for (int i = 66; i < 85; i++) {
            bytes[470] = (byte) i;
            if (sha1_32(bytes) == 620021102) {
                break;
            }
        }

        // Two candidates, 88 and 89. Only the first can be rejected, because the loop ends on the
        // second either way.
        for (int i = 88; i < 90; i++) {
            bytes[471] = (byte) i;
            if (sha1_32(bytes) == -406719531) {
                break;
            }
        }

        for (int i = 39; i < 47; i++) {
            bytes[472] = (byte) i;
            if (sha1_32(bytes) == -554670827) {
                break;
            }
        }

        for (int i = -128; i < -114; i++) {
            bytes[473] = (byte) i;
            if (sha1_32(bytes) == 729814968) {
                break;
            }
        }

        for (int i = 50; i < 64; i++) {
            bytes[474] = (byte) i;
            if (sha1_32(bytes) == 1588292745) {
                break;
            }
        }

        for (int i = -100; i < -89; i++) {
            bytes[475] = (byte) i;
            if (sha1_32(bytes) == -501950903) {
                break;
            }
        }

        for (int i = -34; i < -13; i++) {
            bytes[476] = (byte) i;
            if (sha1_32(bytes) == -396179664) {
                break;
            }
        }

        for (int i = 44; i < 71; i++) {
            bytes[477] = (byte) i;
            if (sha1_32(bytes) == 336153697) {
                break;
            }
        }

        for (int i = -72; i < -64; i++) {
            bytes[478] = (byte) i;
            if (sha1_32(bytes) == 1541544731) {
                break;
            }
        }

        for (int i = 9; i < 14; i++) {
            bytes[479] = (byte) i;
            if (sha1_32(bytes) == -476813665) {
                break;
            }
        }

        for (int i = -61; i < -41; i++) {
            bytes[480] = (byte) i;
            if (sha1_32(bytes) == -2123044739) {
                break;
            }
        }

        for (int i = 112; i < 124; i++) {
            bytes[481] = (byte) i;
            if (sha1_32(bytes) == -2075770456) {
                break;
            }
        }

        for (int i = 12; i < 22; i++) {
            bytes[482] = (byte) i;
            if (sha1_32(bytes) == -949342673) {
                break;
            }
        }

        for (int i = -61; i < -56; i++) {
            bytes[483] = (byte) i;
            if (sha1_32(bytes) == -1918295585) {
                break;
            }
        }

        for (int i = -70; i < -54; i++) {
            bytes[484] = (byte) i;
            if (sha1_32(bytes) == -347930130) {
                break;
            }
        }

        for (int i = -53; i < -29; i++) {
            bytes[485] = (byte) i;
            if (sha1_32(bytes) == -192641637) {
                break;
            }
        }

        for (int i = 57; i < 72; i++) {
            bytes[486] = (byte) i;
            if (sha1_32(bytes) == 556945902) {
                break;
            }
        }

        for (int i = 96; i < 105; i++) {
            bytes[487] = (byte) i;
            if (sha1_32(bytes) == -1632266414) {
                break;
            }
        }

        for (int i = 84; i < 99; i++) {
            bytes[488] = (byte) i;
            if (sha1_32(bytes) == -827677608) {
                break;
            }
        }

        for (int i = -125; i < -111; i++) {
            bytes[489] = (byte) i;
            if (sha1_32(bytes) == -1613790656) {
                break;
            }
        }

        for (int i = -128; i < -109; i++) {
            bytes[490] = (byte) i;
            if (sha1_32(bytes) == 1889986105) {
                break;
            }
        }

        for (int i = -95; i < -72; i++) {
            bytes[491] = (byte) i;
            if (sha1_32(bytes) == -1691032455) {
                break;
            }
        }

        for (int i = -70; i < -64; i++) {
            bytes[492] = (byte) i;
            if (sha1_32(bytes) == -1384077517) {
                break;
            }
        }

        for (int i = 74; i < 85; i++) {
            bytes[493] = (byte) i;
            if (sha1_32(bytes) == 1750007311) {
                break;
            }
        }

        for (int i = 84; i < 96; i++) {
            bytes[494] = (byte) i;
            if (sha1_32(bytes) == 242193389) {
                break;
            }
        }

        for (int i = -7; i < 18; i++) {
            bytes[495] = (byte) i;
            if (sha1_32(bytes) == 520924952) {
                break;
            }
        }

        for (int i = -20; i < 4; i++) {
            bytes[496] = (byte) i;
            if (sha1_32(bytes) == -246134394) {
                break;
            }
        }

        for (int i = 3; i < 27; i++) {
            bytes[497] = (byte) i;
            if (sha1_32(bytes) == -1309633447) {
                break;
            }
        }

        for (int i = 86; i < 93; i++) {
            bytes[498] = (byte) i;
            if (sha1_32(bytes) == -1289881246) {
                break;
            }
        }

        for (int i = 107; i < 121; i++) {
            bytes[499] = (byte) i;
            if (sha1_32(bytes) == -75671978) {
                break;
            }
        }

        for (int i = 110; i < 127; i++) {
            bytes[500] = (byte) i;
            if (sha1_32(bytes) == -563915800) {
                break;
            }
        }

        for (int i = 47; i < 76; i++) {
            bytes[501] = (byte) i;
            if (sha1_32(bytes) == -1385942865) {
                break;
            }
        }

        for (int i = -128; i < -115; i++) {
            bytes[502] = (byte) i;
            if (sha1_32(bytes) == 1223187731) {
                break;
            }
        }

        for (int i = -20; i < -5; i++) {
            bytes[503] = (byte) i;
            if (sha1_32(bytes) == -625218385) {
                break;
            }
        }

        for (int i = 60; i < 73; i++) {
            bytes[504] = (byte) i;
            if (sha1_32(bytes) == 1278571409) {
                break;
            }
        }

        for (int i = -128; i < -107; i++) {
            bytes[505] = (byte) i;
            if (sha1_32(bytes) == 719001683) {
                break;
            }
        }

        for (int i = 19; i < 34; i++) {
            bytes[506] = (byte) i;
            if (sha1_32(bytes) == -1017037780) {
                break;
            }
        }

        for (int i = 117; i < 127; i++) {
            bytes[507] = (byte) i;
            if (sha1_32(bytes) == 396615282) {
                break;
            }
        }

        for (int i = -40; i < -26; i++) {
            bytes[508] = (byte) i;
            if (sha1_32(bytes) == 1344333726) {
                break;
            }
        }

        for (int i = 119; i < 128; i++) {
            bytes[509] = (byte) i;
            if (sha1_32(bytes) == 157917051) {
                break;
            }
        }

        for (int i = -128; i < -123; i++) {
            bytes[510] = (byte) i;
            if (sha1_32(bytes) == 2117854357) {
                break;
            }
        }

        for (int i = -61; i < -41; i++) {
            bytes[511] = (byte) i;
            if (sha1_32(bytes) == 1399832605) {
                break;
            }
        }

        for (int i = 55; i < 61; i++) {
            bytes[512] = (byte) i;
            if (sha1_32(bytes) == -913174675) {
                break;
            }
        }

        // Two candidates, -128 and -127, the two lowest byte values.
        for (int i = -128; i < -126; i++) {
            bytes[513] = (byte) i;
            if (sha1_32(bytes) == 757959275) {
                break;
            }
        }

        for (int i = -4; i < 12; i++) {
            bytes[514] = (byte) i;
            if (sha1_32(bytes) == -153237484) {
                break;
            }
        }

        for (int i = 46; i < 52; i++) {
            bytes[515] = (byte) i;
            if (sha1_32(bytes) == 369720437) {
                break;
            }
        }

        for (int i = 99; i < 106; i++) {
            bytes[516] = (byte) i;
            if (sha1_32(bytes) == 697960414) {
                break;
            }
        }

        for (int i = -39; i < -18; i++) {
            bytes[517] = (byte) i;
            if (sha1_32(bytes) == -723054249) {
                break;
            }
        }

        for (int i = 103; i < 111; i++) {
            bytes[518] = (byte) i;
            if (sha1_32(bytes) == -367179659) {
                break;
            }
        }

        for (int i = 31; i < 53; i++) {
            bytes[519] = (byte) i;
            if (sha1_32(bytes) == 1398777667) {
                break;
            }
        }

        for (int i = 30; i < 45; i++) {
            bytes[520] = (byte) i;
            if (sha1_32(bytes) == 42112185) {
                break;
            }
        }

        for (int i = -79; i < -74; i++) {
            bytes[521] = (byte) i;
            if (sha1_32(bytes) == 1809330322) {
                break;
            }
        }

        for (int i = -22; i < -1; i++) {
            bytes[522] = (byte) i;
            if (sha1_32(bytes) == -691423470) {
                break;
            }
        }

        for (int i = 68; i < 84; i++) {
            bytes[523] = (byte) i;
            if (sha1_32(bytes) == 2076115739) {
                break;
            }
        }

        for (int i = -38; i < -23; i++) {
            bytes[524] = (byte) i;
            if (sha1_32(bytes) == 444962142) {
                break;
            }
        }

        for (int i = 45; i < 75; i++) {
            bytes[525] = (byte) i;
            if (sha1_32(bytes) == -763870924) {
                break;
            }
        }

        for (int i = 93; i < 106; i++) {
            bytes[526] = (byte) i;
            if (sha1_32(bytes) == 1235982256) {
                break;
            }
        }

        for (int i = 59; i < 75; i++) {
            bytes[527] = (byte) i;
            if (sha1_32(bytes) == -516701954) {
                break;
            }
        }

        for (int i = 13; i < 42; i++) {
            bytes[528] = (byte) i;
            if (sha1_32(bytes) == 1623200604) {
                break;
            }
        }

        for (int i = 35; i < 51; i++) {
            bytes[529] = (byte) i;
            if (sha1_32(bytes) == -603634623) {
                break;
            }
        }

        for (int i = 72; i < 77; i++) {
            bytes[530] = (byte) i;
            if (sha1_32(bytes) == 1122147467) {
                break;
            }
        }

        for (int i = 108; i < 128; i++) {
            bytes[531] = (byte) i;
            if (sha1_32(bytes) == 1413986941) {
                break;
            }
        }

        // Two candidates, 58 and 59. The later of the two is written whenever the earlier fails.
        for (int i = 58; i < 60; i++) {
            bytes[532] = (byte) i;
            if (sha1_32(bytes) == 444641887) {
                break;
            }
        }

        for (int i = -114; i < -105; i++) {
            bytes[533] = (byte) i;
            if (sha1_32(bytes) == -2111190664) {
                break;
            }
        }

        // Two candidates, -5 and -4. Zero is outside the range, so this byte always changes from
        // its starting value.
        for (int i = -5; i < -3; i++) {
            bytes[534] = (byte) i;
            if (sha1_32(bytes) == -2093399458) {
                break;
            }
        }

        for (int i = 30; i < 43; i++) {
            bytes[535] = (byte) i;
            if (sha1_32(bytes) == 1186420378) {
                break;
            }
        }

        for (int i = -13; i < -2; i++) {
            bytes[536] = (byte) i;
            if (sha1_32(bytes) == 2131693672) {
                break;
            }
        }

        for (int i = 67; i < 82; i++) {
            bytes[537] = (byte) i;
            if (sha1_32(bytes) == -1251182479) {
                break;
            }
        }

        for (int i = -76; i < -64; i++) {
            bytes[538] = (byte) i;
            if (sha1_32(bytes) == -1724359908) {
                break;
            }
        }

        for (int i = 9; i < 29; i++) {
            bytes[539] = (byte) i;
            if (sha1_32(bytes) == 2050472334) {
                break;
            }
        }

        for (int i = -71; i < -43; i++) {
            bytes[540] = (byte) i;
            if (sha1_32(bytes) == 487700765) {
                break;
            }
        }

        for (int i = -84; i < -62; i++) {
            bytes[541] = (byte) i;
            if (sha1_32(bytes) == 2004964502) {
                break;
            }
        }

        for (int i = 50; i < 66; i++) {
            bytes[542] = (byte) i;
            if (sha1_32(bytes) == 774011178) {
                break;
            }
        }

        for (int i = -76; i < -55; i++) {
            bytes[543] = (byte) i;
            if (sha1_32(bytes) == 1687564679) {
                break;
            }
        }

        for (int i = -57; i < -44; i++) {
            bytes[544] = (byte) i;
            if (sha1_32(bytes) == 602660310) {
                break;
            }
        }

        for (int i = -103; i < -101; i++) {
            bytes[545] = (byte) i;
            if (sha1_32(bytes) == -2059265849) {
                break;
            }
        }

        for (int i = -25; i < 0; i++) {
            bytes[546] = (byte) i;
            if (sha1_32(bytes) == 1883142104) {
                break;
            }
        }

        for (int i = 58; i < 78; i++) {
            bytes[547] = (byte) i;
            if (sha1_32(bytes) == -368203899) {
                break;
            }
        }

        for (int i = 111; i < 125; i++) {
            bytes[548] = (byte) i;
            if (sha1_32(bytes) == -1982998081) {
                break;
            }
        }

        for (int i = 86; i < 102; i++) {
            bytes[549] = (byte) i;
            if (sha1_32(bytes) == -1470965971) {
                break;
            }
        }

        for (int i = 53; i < 56; i++) {
            bytes[550] = (byte) i;
            if (sha1_32(bytes) == -1941245034) {
                break;
            }
        }

        for (int i = -20; i < -9; i++) {
            bytes[551] = (byte) i;
            if (sha1_32(bytes) == 978713585) {
                break;
            }
        }

        for (int i = 78; i < 102; i++) {
            bytes[552] = (byte) i;
            if (sha1_32(bytes) == -1527381178) {
                break;
            }
        }

        for (int i = 57; i < 80; i++) {
            bytes[553] = (byte) i;
            if (sha1_32(bytes) == -31837764) {
                break;
            }
        }

        for (int i = 71; i < 92; i++) {
            bytes[554] = (byte) i;
            if (sha1_32(bytes) == 96131116) {
                break;
            }
        }

        for (int i = -18; i < 1; i++) {
            bytes[555] = (byte) i;
            if (sha1_32(bytes) == -1851890765) {
                break;
            }
        }

        for (int i = 69; i < 85; i++) {
            bytes[556] = (byte) i;
            if (sha1_32(bytes) == -696049465) {
                break;
            }
        }

        for (int i = 35; i < 55; i++) {
            bytes[557] = (byte) i;
            if (sha1_32(bytes) == -1256041547) {
                break;
            }
        }

        for (int i = -9; i < 7; i++) {
            bytes[558] = (byte) i;
            if (sha1_32(bytes) == 767267888) {
                break;
            }
        }

        for (int i = -85; i < -73; i++) {
            bytes[559] = (byte) i;
            if (sha1_32(bytes) == -168283572) {
                break;
            }
        }

        for (int i = -128; i < -114; i++) {
            bytes[560] = (byte) i;
            if (sha1_32(bytes) == 1985128800) {
                break;
            }
        }

        for (int i = -34; i < -10; i++) {
            bytes[561] = (byte) i;
            if (sha1_32(bytes) == -2037637296) {
                break;
            }
        }

        for (int i = -96; i < -85; i++) {
            bytes[562] = (byte) i;
            if (sha1_32(bytes) == 2065160660) {
                break;
            }
        }

        for (int i = 17; i < 27; i++) {
            bytes[563] = (byte) i;
            if (sha1_32(bytes) == 1309050561) {
                break;
            }
        }

        for (int i = 80; i < 101; i++) {
            bytes[564] = (byte) i;
            if (sha1_32(bytes) == 153350627) {
                break;
            }
        }

        for (int i = 43; i < 50; i++) {
            bytes[565] = (byte) i;
            if (sha1_32(bytes) == -181029838) {
                break;
            }
        }

        for (int i = 30; i < 58; i++) {
            bytes[566] = (byte) i;
            if (sha1_32(bytes) == 1388523605) {
                break;
            }
        }

        for (int i = 47; i < 67; i++) {
            bytes[567] = (byte) i;
            if (sha1_32(bytes) == -2095137248) {
                break;
            }
        }

        for (int i = 9; i < 14; i++) {
            bytes[568] = (byte) i;
            if (sha1_32(bytes) == -1255204086) {
                break;
            }
        }

        for (int i = -33; i < -17; i++) {
            bytes[569] = (byte) i;
            if (sha1_32(bytes) == -971552153) {
                break;
            }
        }

        for (int i = 36; i < 54; i++) {
            bytes[570] = (byte) i;
            if (sha1_32(bytes) == 157555584) {
                break;
            }
        }

        for (int i = -128; i < -111; i++) {
            bytes[571] = (byte) i;
            if (sha1_32(bytes) == 1208092512) {
                break;
            }
        }

        for (int i = -91; i < -73; i++) {
            bytes[572] = (byte) i;
            if (sha1_32(bytes) == 1073361310) {
                break;
            }
        }

        for (int i = -103; i < -92; i++) {
            bytes[573] = (byte) i;
            if (sha1_32(bytes) == 1360394320) {
                break;
            }
        }

        for (int i = -115; i < -99; i++) {
            bytes[574] = (byte) i;
            if (sha1_32(bytes) == 1550510346) {
                break;
            }
        }

        for (int i = 84; i < 104; i++) {
            bytes[575] = (byte) i;
            if (sha1_32(bytes) == -1607663926) {
                break;
            }
        }

        for (int i = 41; i < 62; i++) {
            bytes[576] = (byte) i;
            if (sha1_32(bytes) == -667731683) {
                break;
            }
        }

        for (int i = -57; i < -32; i++) {
            bytes[577] = (byte) i;
            if (sha1_32(bytes) == 1488328840) {
                break;
            }
        }

        for (int i = 5; i < 18; i++) {
            bytes[578] = (byte) i;
            if (sha1_32(bytes) == -540945084) {
                break;
            }
        }

        for (int i = -70; i < -46; i++) {
            bytes[579] = (byte) i;
            if (sha1_32(bytes) == -920792849) {
                break;
            }
        }

        for (int i = -79; i < -60; i++) {
            bytes[580] = (byte) i;
            if (sha1_32(bytes) == -292169565) {
                break;
            }
        }

        for (int i = -14; i < 17; i++) {
            bytes[581] = (byte) i;
            if (sha1_32(bytes) == 301209929) {
                break;
            }
        }

        for (int i = 66; i < 94; i++) {
            bytes[582] = (byte) i;
            if (sha1_32(bytes) == 1529326905) {
                break;
            }
        }

        for (int i = 67; i < 74; i++) {
            bytes[583] = (byte) i;
            if (sha1_32(bytes) == -216073564) {
                break;
            }
        }

        // The constant repeats the one matched for byte 583, reached while this byte was still
        // zero. Zero lies inside this range of -13 through 1, so only the values ahead of it can
        // take the match first.
        for (int i = -13; i < 2; i++) {
            bytes[584] = (byte) i;
            if (sha1_32(bytes) == -216073564) {
                break;
            }
        }

        for (int i = -25; i < -7; i++) {
            bytes[585] = (byte) i;
            if (sha1_32(bytes) == 579189711) {
                break;
            }
        }

        for (int i = -26; i < -13; i++) {
            bytes[586] = (byte) i;
            if (sha1_32(bytes) == -1637577355) {
                break;
            }
        }

        for (int i = 35; i < 46; i++) {
            bytes[587] = (byte) i;
            if (sha1_32(bytes) == 1234434317) {
                break;
            }
        }

        for (int i = -22; i < -11; i++) {
            bytes[588] = (byte) i;
            if (sha1_32(bytes) == 378963364) {
                break;
            }
        }

        for (int i = 28; i < 53; i++) {
            bytes[589] = (byte) i;
            if (sha1_32(bytes) == -1136161459) {
                break;
            }
        }

        for (int i = 84; i < 110; i++) {
            bytes[590] = (byte) i;
            if (sha1_32(bytes) == -190230086) {
                break;
            }
        }

        for (int i = -126; i < -100; i++) {
            bytes[591] = (byte) i;
            if (sha1_32(bytes) == -928516704) {
                break;
            }
        }

        for (int i = 23; i < 36; i++) {
            bytes[592] = (byte) i;
            if (sha1_32(bytes) == -1506915685) {
                break;
            }
        }

        for (int i = -108; i < -86; i++) {
            bytes[593] = (byte) i;
            if (sha1_32(bytes) == 965227629) {
                break;
            }
        }

        for (int i = -128; i < -124; i++) {
            bytes[594] = (byte) i;
            if (sha1_32(bytes) == 1154208541) {
                break;
            }
        }

        for (int i = 117; i < 128; i++) {
            bytes[595] = (byte) i;
            if (sha1_32(bytes) == -632110986) {
                break;
            }
        }

        for (int i = -74; i < -56; i++) {
            bytes[596] = (byte) i;
            if (sha1_32(bytes) == 1176641303) {
                break;
            }
        }

        for (int i = 67; i < 91; i++) {
            bytes[597] = (byte) i;
            if (sha1_32(bytes) == 1825813980) {
                break;
            }
        }

        for (int i = 103; i < 109; i++) {
            bytes[598] = (byte) i;
            if (sha1_32(bytes) == 1010692208) {
                break;
            }
        }

        for (int i = 101; i < 111; i++) {
            bytes[599] = (byte) i;
            if (sha1_32(bytes) == -1849846739) {
                break;
            }
        }

        for (int i = -66; i < -40; i++) {
            bytes[600] = (byte) i;
            if (sha1_32(bytes) == -1011739039) {
                break;
            }
        }

        for (int i = -46; i < -32; i++) {
            bytes[601] = (byte) i;
            if (sha1_32(bytes) == -1084569667) {
                break;
            }
        }

        for (int i = 38; i < 49; i++) {
            bytes[602] = (byte) i;
            if (sha1_32(bytes) == 1624148814) {
                break;
            }
        }

        for (int i = 73; i < 81; i++) {
            bytes[603] = (byte) i;
            if (sha1_32(bytes) == -2007746991) {
                break;
            }
        }

        for (int i = -59; i < -43; i++) {
            bytes[604] = (byte) i;
            if (sha1_32(bytes) == 329957829) {
                break;
            }
        }

        for (int i = -40; i < -19; i++) {
            bytes[605] = (byte) i;
            if (sha1_32(bytes) == -745474786) {
                break;
            }
        }

        for (int i = -80; i < -60; i++) {
            bytes[606] = (byte) i;
            if (sha1_32(bytes) == 1309659639) {
                break;
            }
        }

        for (int i = -57; i < -35; i++) {
            bytes[607] = (byte) i;
            if (sha1_32(bytes) == -892883216) {
                break;
            }
        }

        for (int i = 17; i < 28; i++) {
            bytes[608] = (byte) i;
            if (sha1_32(bytes) == 231619550) {
                break;
            }
        }

        for (int i = -18; i < -8; i++) {
            bytes[609] = (byte) i;
            if (sha1_32(bytes) == -1795683604) {
                break;
            }
        }

        for (int i = -31; i < -24; i++) {
            bytes[610] = (byte) i;
            if (sha1_32(bytes) == 847814078) {
                break;
            }
        }

        for (int i = -106; i < -85; i++) {
            bytes[611] = (byte) i;
            if (sha1_32(bytes) == -2037132182) {
                break;
            }
        }

        for (int i = 92; i < 96; i++) {
            bytes[612] = (byte) i;
            if (sha1_32(bytes) == -811420721) {
                break;
            }
        }

        for (int i = -73; i < -64; i++) {
            bytes[613] = (byte) i;
            if (sha1_32(bytes) == 1354484085) {
                break;
            }
        }

        for (int i = -22; i < -10; i++) {
            bytes[614] = (byte) i;
            if (sha1_32(bytes) == 1701357627) {
                break;
            }
        }

        for (int i = -83; i < -73; i++) {
            bytes[615] = (byte) i;
            if (sha1_32(bytes) == 1002348179) {
                break;
            }
        }

        for (int i = 33; i < 56; i++) {
            bytes[616] = (byte) i;
            if (sha1_32(bytes) == 1416053562) {
                break;
            }
        }

        for (int i = 6; i < 13; i++) {
            bytes[617] = (byte) i;
            if (sha1_32(bytes) == 989444712) {
                break;
            }
        }

        for (int i = 29; i < 32; i++) {
            bytes[618] = (byte) i;
            if (sha1_32(bytes) == 1894359849) {
                break;
            }
        }

        for (int i = -85; i < -74; i++) {
            bytes[619] = (byte) i;
            if (sha1_32(bytes) == 468400994) {
                break;
            }
        }

        for (int i = -74; i < -62; i++) {
            bytes[620] = (byte) i;
            if (sha1_32(bytes) == -1712274570) {
                break;
            }
        }

        // One candidate, 27. The byte is 27 after this loop regardless of the hash.
        for (int i = 27; i < 28; i++) {
            bytes[621] = (byte) i;
            if (sha1_32(bytes) == -853135172) {
                break;
            }
        }

        for (int i = -83; i < -72; i++) {
            bytes[622] = (byte) i;
            if (sha1_32(bytes) == 641838491) {
                break;
            }
        }

        for (int i = 121; i < 127; i++) {
            bytes[623] = (byte) i;
            if (sha1_32(bytes) == -1621550033) {
                break;
            }
        }

        for (int i = -66; i < -50; i++) {
            bytes[624] = (byte) i;
            if (sha1_32(bytes) == -1669208428) {
                break;
            }
        }

        for (int i = 66; i < 84; i++) {
            bytes[625] = (byte) i;
            if (sha1_32(bytes) == 1448342896) {
                break;
            }
        }

        for (int i = 118; i < 128; i++) {
            bytes[626] = (byte) i;
            if (sha1_32(bytes) == -555385539) {
                break;
            }
        }

        for (int i = 17; i < 21; i++) {
            bytes[627] = (byte) i;
            if (sha1_32(bytes) == -1186457060) {
                break;
            }
        }

        for (int i = -35; i < -28; i++) {
            bytes[628] = (byte) i;
            if (sha1_32(bytes) == 311661539) {
                break;
            }
        }

        for (int i = 38; i < 54; i++) {
            bytes[629] = (byte) i;
            if (sha1_32(bytes) == -1277909637) {
                break;
            }
        }

        for (int i = 34; i < 57; i++) {
            bytes[630] = (byte) i;
            if (sha1_32(bytes) == -857786873) {
                break;
            }
        }

        for (int i = 115; i < 128; i++) {
            bytes[631] = (byte) i;
            if (sha1_32(bytes) == -548613160) {
                break;
            }
        }

        for (int i = -7; i < 10; i++) {
            bytes[632] = (byte) i;
            if (sha1_32(bytes) == -1475886226) {
                break;
            }
        }

        for (int i = -39; i < -36; i++) {
            bytes[633] = (byte) i;
            if (sha1_32(bytes) == -1301263055) {
                break;
            }
        }

        for (int i = 123; i < 128; i++) {
            bytes[634] = (byte) i;
            if (sha1_32(bytes) == -1837531625) {
                break;
            }
        }

        for (int i = 49; i < 61; i++) {
            bytes[635] = (byte) i;
            if (sha1_32(bytes) == 2044963682) {
                break;
            }
        }

        for (int i = 1; i < 19; i++) {
            bytes[636] = (byte) i;
            if (sha1_32(bytes) == 547601066) {
                break;
            }
        }

        for (int i = -73; i < -54; i++) {
            bytes[637] = (byte) i;
            if (sha1_32(bytes) == -2086095425) {
                break;
            }
        }

        for (int i = -128; i < -116; i++) {
            bytes[638] = (byte) i;
            if (sha1_32(bytes) == -1182117130) {
                break;
            }
        }

        for (int i = -9; i < 1; i++) {
            bytes[639] = (byte) i;
            if (sha1_32(bytes) == 1214274711) {
                break;
            }
        }

        for (int i = 97; i < 117; i++) {
            bytes[640] = (byte) i;
            if (sha1_32(bytes) == 1654036559) {
                break;
            }
        }

        for (int i = -122; i < -117; i++) {
            bytes[641] = (byte) i;
            if (sha1_32(bytes) == 1112537528) {
                break;
            }
        }

        for (int i = -60; i < -52; i++) {
            bytes[642] = (byte) i;
            if (sha1_32(bytes) == -10293346) {
                break;
            }
        }

        for (int i = -49; i < -45; i++) {
            bytes[643] = (byte) i;
            if (sha1_32(bytes) == -2133797203) {
                break;
            }
        }

        for (int i = -9; i < 9; i++) {
            bytes[644] = (byte) i;
            if (sha1_32(bytes) == -81570847) {
                break;
            }
        }

        for (int i = 39; i < 46; i++) {
            bytes[645] = (byte) i;
            if (sha1_32(bytes) == 294319744) {
                break;
            }
        }

        for (int i = -58; i < -47; i++) {
            bytes[646] = (byte) i;
            if (sha1_32(bytes) == 845444257) {
                break;
            }
        }

        for (int i = -120; i < -106; i++) {
            bytes[647] = (byte) i;
            if (sha1_32(bytes) == -1475174789) {
                break;
            }
        }

        for (int i = -56; i < -44; i++) {
            bytes[648] = (byte) i;
            if (sha1_32(bytes) == -2040114925) {
                break;
            }
        }

        for (int i = -84; i < -65; i++) {
            bytes[649] = (byte) i;
            if (sha1_32(bytes) == -672803347) {
                break;
            }
        }

        for (int i = -56; i < -42; i++) {
            bytes[650] = (byte) i;
            if (sha1_32(bytes) == -2042573619) {
                break;
            }
        }

        for (int i = -118; i < -114; i++) {
            bytes[651] = (byte) i;
            if (sha1_32(bytes) == 1427455036) {
                break;
            }
        }

        for (int i = -74; i < -53; i++) {
            bytes[652] = (byte) i;
            if (sha1_32(bytes) == 980439998) {
                break;
            }
        }

        for (int i = 63; i < 85; i++) {
            bytes[653] = (byte) i;
            if (sha1_32(bytes) == 1714418704) {
                break;
            }
        }

        for (int i = 45; i < 49; i++) {
            bytes[654] = (byte) i;
            if (sha1_32(bytes) == -113621485) {
                break;
            }
        }

        for (int i = 98; i < 117; i++) {
            bytes[655] = (byte) i;
            if (sha1_32(bytes) == 1648259362) {
                break;
            }
        }

        for (int i = 63; i < 78; i++) {
            bytes[656] = (byte) i;
            if (sha1_32(bytes) == 898920791) {
                break;
            }
        }

        for (int i = 21; i < 39; i++) {
            bytes[657] = (byte) i;
            if (sha1_32(bytes) == -1725682632) {
                break;
            }
        }

        for (int i = 55; i < 71; i++) {
            bytes[658] = (byte) i;
            if (sha1_32(bytes) == -1966600416) {
                break;
            }
        }

        for (int i = -110; i < -92; i++) {
            bytes[659] = (byte) i;
            if (sha1_32(bytes) == -542138153) {
                break;
            }
        }

        for (int i = -67; i < -53; i++) {
            bytes[660] = (byte) i;
            if (sha1_32(bytes) == -371166921) {
                break;
            }
        }

        for (int i = -57; i < -49; i++) {
            bytes[661] = (byte) i;
            if (sha1_32(bytes) == -280506917) {
                break;
            }
        }

        for (int i = 64; i < 78; i++) {
            bytes[662] = (byte) i;
            if (sha1_32(bytes) == -597732858) {
                break;
            }
        }

        for (int i = 20; i < 36; i++) {
            bytes[663] = (byte) i;
            if (sha1_32(bytes) == 1424814739) {
                break;
            }
        }

        for (int i = 93; i < 114; i++) {
            bytes[664] = (byte) i;
            if (sha1_32(bytes) == -1417670559) {
                break;
            }
        }

        for (int i = -94; i < -82; i++) {
            bytes[665] = (byte) i;
            if (sha1_32(bytes) == -254543860) {
                break;
            }
        }

        for (int i = 77; i < 101; i++) {
            bytes[666] = (byte) i;
            if (sha1_32(bytes) == 425163324) {
                break;
            }
        }

        for (int i = -72; i < -63; i++) {
            bytes[667] = (byte) i;
            if (sha1_32(bytes) == 1911899597) {
                break;
            }
        }

        for (int i = 93; i < 108; i++) {
            bytes[668] = (byte) i;
            if (sha1_32(bytes) == -138318775) {
                break;
            }
        }

        for (int i = 7; i < 12; i++) {
            bytes[669] = (byte) i;
            if (sha1_32(bytes) == 1060015261) {
                break;
            }
        }

        for (int i = 110; i < 120; i++) {
            bytes[670] = (byte) i;
            if (sha1_32(bytes) == -991111273) {
                break;
            }
        }

        for (int i = -63; i < -44; i++) {
            bytes[671] = (byte) i;
            if (sha1_32(bytes) == 261283227) {
                break;
            }
        }

        for (int i = -128; i < -112; i++) {
            bytes[672] = (byte) i;
            if (sha1_32(bytes) == -190770269) {
                break;
            }
        }

        for (int i = 59; i < 73; i++) {
            bytes[673] = (byte) i;
            if (sha1_32(bytes) == 530876633) {
                break;
            }
        }

        for (int i = -105; i < -101; i++) {
            bytes[674] = (byte) i;
            if (sha1_32(bytes) == 377049567) {
                break;
            }
        }

        for (int i = 9; i < 31; i++) {
            bytes[675] = (byte) i;
            if (sha1_32(bytes) == -2125810550) {
                break;
            }
        }

        for (int i = 14; i < 31; i++) {
            bytes[676] = (byte) i;
            if (sha1_32(bytes) == 907965244) {
                break;
            }
        }

        for (int i = -98; i < -92; i++) {
            bytes[677] = (byte) i;
            if (sha1_32(bytes) == 1393679905) {
                break;
            }
        }

        for (int i = 109; i < 123; i++) {
            bytes[678] = (byte) i;
            if (sha1_32(bytes) == -1432109411) {
                break;
            }
        }

        for (int i = -3; i < 10; i++) {
            bytes[679] = (byte) i;
            if (sha1_32(bytes) == 1414478060) {
                break;
            }
        }

        for (int i = 50; i < 65; i++) {
            bytes[680] = (byte) i;
            if (sha1_32(bytes) == 1249305431) {
                break;
            }
        }

        for (int i = -93; i < -67; i++) {
            bytes[681] = (byte) i;
            if (sha1_32(bytes) == 1145711309) {
                break;
            }
        }

        for (int i = -49; i < -32; i++) {
            bytes[682] = (byte) i;
            if (sha1_32(bytes) == -338066005) {
                break;
            }
        }

        for (int i = 41; i < 53; i++) {
            bytes[683] = (byte) i;
            if (sha1_32(bytes) == 1772511874) {
                break;
            }
        }

        for (int i = -61; i < -51; i++) {
            bytes[684] = (byte) i;
            if (sha1_32(bytes) == -136399149) {
                break;
            }
        }

        for (int i = 93; i < 116; i++) {
            bytes[685] = (byte) i;
            if (sha1_32(bytes) == 1625864268) {
                break;
            }
        }

        for (int i = 93; i < 101; i++) {
            bytes[686] = (byte) i;
            if (sha1_32(bytes) == -278303743) {
                break;
            }
        }

        for (int i = -114; i < -103; i++) {
            bytes[687] = (byte) i;
            if (sha1_32(bytes) == 932206435) {
                break;
            }
        }

        for (int i = -77; i < -58; i++) {
            bytes[688] = (byte) i;
            if (sha1_32(bytes) == 313206092) {
                break;
            }
        }

        for (int i = 86; i < 109; i++) {
            bytes[689] = (byte) i;
            if (sha1_32(bytes) == 247322398) {
                break;
            }
        }

        for (int i = 10; i < 34; i++) {
            bytes[690] = (byte) i;
            if (sha1_32(bytes) == -1457779164) {
                break;
            }
        }

        for (int i = 55; i < 66; i++) {
            bytes[691] = (byte) i;
            if (sha1_32(bytes) == -497031301) {
                break;
            }
        }

        for (int i = 71; i < 89; i++) {
            bytes[692] = (byte) i;
            if (sha1_32(bytes) == -343963618) {
                break;
            }
        }

        for (int i = -88; i < -73; i++) {
            bytes[693] = (byte) i;
            if (sha1_32(bytes) == 1839418247) {
                break;
            }
        }

        for (int i = -73; i < -54; i++) {
            bytes[694] = (byte) i;
            if (sha1_32(bytes) == -1249772260) {
                break;
            }
        }

        for (int i = 3; i < 21; i++) {
            bytes[695] = (byte) i;
            if (sha1_32(bytes) == -1584676855) {
                break;
            }
        }

        for (int i = -39; i < -27; i++) {
            bytes[696] = (byte) i;
            if (sha1_32(bytes) == 254124967) {
                break;
            }
        }

        for (int i = -121; i < -106; i++) {
            bytes[697] = (byte) i;
            if (sha1_32(bytes) == 2103538587) {
                break;
            }
        }

        for (int i = -21; i < -14; i++) {
            bytes[698] = (byte) i;
            if (sha1_32(bytes) == 147729365) {
                break;
            }
        }

        for (int i = -67; i < -42; i++) {
            bytes[699] = (byte) i;
            if (sha1_32(bytes) == 1786444103) {
                break;
            }
        }

        for (int i = -97; i < -90; i++) {
            bytes[700] = (byte) i;
            if (sha1_32(bytes) == -1797926941) {
                break;
            }
        }

        for (int i = 30; i < 45; i++) {
            bytes[701] = (byte) i;
            if (sha1_32(bytes) == 1051287986) {
                break;
            }
        }

        for (int i = 101; i < 118; i++) {
            bytes[702] = (byte) i;
            if (sha1_32(bytes) == -19170195) {
                break;
            }
        }

        for (int i = -123; i < -105; i++) {
            bytes[703] = (byte) i;
            if (sha1_32(bytes) == 1455625006) {
                break;
            }
        }

        for (int i = -103; i < -95; i++) {
            bytes[704] = (byte) i;
            if (sha1_32(bytes) == -366956616) {
                break;
            }
        }

        for (int i = -16; i < -3; i++) {
            bytes[705] = (byte) i;
            if (sha1_32(bytes) == 352827965) {
                break;
            }
        }

        for (int i = 116; i < 122; i++) {
            bytes[706] = (byte) i;
            if (sha1_32(bytes) == 845125475) {
                break;
            }
        }

        for (int i = -1; i < 9; i++) {
            bytes[707] = (byte) i;
            if (sha1_32(bytes) == -303766798) {
                break;
            }
        }

        for (int i = 20; i < 39; i++) {
            bytes[708] = (byte) i;
            if (sha1_32(bytes) == 1554885302) {
                break;
            }
        }

        for (int i = -72; i < -58; i++) {
            bytes[709] = (byte) i;
            if (sha1_32(bytes) == -1849754860) {
                break;
            }
        }

        for (int i = -51; i < -33; i++) {
            bytes[710] = (byte) i;
            if (sha1_32(bytes) == 941972060) {
                break;
            }
        }

        for (int i = 90; i < 108; i++) {
            bytes[711] = (byte) i;
            if (sha1_32(bytes) == 2062317601) {
                break;
            }
        }

        for (int i = -95; i < -69; i++) {
            bytes[712] = (byte) i;
            if (sha1_32(bytes) == 802958936) {
                break;
            }
        }

        for (int i = -83; i < -73; i++) {
            bytes[713] = (byte) i;
            if (sha1_32(bytes) == 1368889210) {
                break;
            }
        }

        for (int i = 70; i < 92; i++) {
            bytes[714] = (byte) i;
            if (sha1_32(bytes) == -1560102104) {
                break;
            }
        }

        for (int i = -36; i < -28; i++) {
            bytes[715] = (byte) i;
            if (sha1_32(bytes) == -1743636764) {
                break;
            }
        }

        for (int i = -38; i < -14; i++) {
            bytes[716] = (byte) i;
            if (sha1_32(bytes) == 1919367785) {
                break;
            }
        }

        for (int i = 66; i < 82; i++) {
            bytes[717] = (byte) i;
            if (sha1_32(bytes) == 1626054756) {
                break;
            }
        }

        for (int i = -128; i < -106; i++) {
            bytes[718] = (byte) i;
            if (sha1_32(bytes) == -1439140318) {
                break;
            }
        }

        for (int i = -38; i < -31; i++) {
            bytes[719] = (byte) i;
            if (sha1_32(bytes) == -1494876573) {
                break;
            }
        }

        for (int i = -99; i < -81; i++) {
            bytes[720] = (byte) i;
            if (sha1_32(bytes) == -670557032) {
                break;
            }
        }

        for (int i = 2; i < 14; i++) {
            bytes[721] = (byte) i;
            if (sha1_32(bytes) == 443057883) {
                break;
            }
        }

        for (int i = 65; i < 78; i++) {
            bytes[722] = (byte) i;
            if (sha1_32(bytes) == 1620191550) {
                break;
            }
        }

        for (int i = 50; i < 57; i++) {
            bytes[723] = (byte) i;
            if (sha1_32(bytes) == 1461609914) {
                break;
            }
        }

        for (int i = 0; i < 12; i++) {
            bytes[724] = (byte) i;
            if (sha1_32(bytes) == 1657303947) {
                break;
            }
        }

        for (int i = -18; i < -5; i++) {
            bytes[725] = (byte) i;
            if (sha1_32(bytes) == 1267440024) {
                break;
            }
        }

        for (int i = -128; i < -120; i++) {
            bytes[726] = (byte) i;
            if (sha1_32(bytes) == -1780674984) {
                break;
            }
        }

        for (int i = -42; i < -17; i++) {
            bytes[727] = (byte) i;
            if (sha1_32(bytes) == 817114821) {
                break;
            }
        }

        for (int i = -4; i < 7; i++) {
            bytes[728] = (byte) i;
            if (sha1_32(bytes) == 301540393) {
                break;
            }
        }

        for (int i = 114; i < 123; i++) {
            bytes[729] = (byte) i;
            if (sha1_32(bytes) == -724426135) {
                break;
            }
        }

        for (int i = 99; i < 119; i++) {
            bytes[730] = (byte) i;
            if (sha1_32(bytes) == -163943369) {
                break;
            }
        }

        for (int i = -86; i < -73; i++) {
            bytes[731] = (byte) i;
            if (sha1_32(bytes) == 1459127907) {
                break;
            }
        }

        for (int i = -38; i < -24; i++) {
            bytes[732] = (byte) i;
            if (sha1_32(bytes) == -64583127) {
                break;
            }
        }

        for (int i = -80; i < -66; i++) {
            bytes[733] = (byte) i;
            if (sha1_32(bytes) == -1219138435) {
                break;
            }
        }

        for (int i = -60; i < -37; i++) {
            bytes[734] = (byte) i;
            if (sha1_32(bytes) == 2006457620) {
                break;
            }
        }

        for (int i = -25; i < -3; i++) {
            bytes[735] = (byte) i;
            if (sha1_32(bytes) == -1254863794) {
                break;
            }
        }

        for (int i = 107; i < 128; i++) {
            bytes[736] = (byte) i;
            if (sha1_32(bytes) == 1566874642) {
                break;
            }
        }

        for (int i = 88; i < 92; i++) {
            bytes[737] = (byte) i;
            if (sha1_32(bytes) == -2070526688) {
                break;
            }
        }

        for (int i = 55; i < 78; i++) {
            bytes[738] = (byte) i;
            if (sha1_32(bytes) == -1648120362) {
                break;
            }
        }

        for (int i = 8; i < 13; i++) {
            bytes[739] = (byte) i;
            if (sha1_32(bytes) == 663529826) {
                break;
            }
        }

        for (int i = -90; i < -65; i++) {
            bytes[740] = (byte) i;
            if (sha1_32(bytes) == 1066160335) {
                break;
            }
        }

        for (int i = 73; i < 82; i++) {
            bytes[741] = (byte) i;
            if (sha1_32(bytes) == 1316294426) {
                break;
            }
        }

        for (int i = -8; i < 8; i++) {
            bytes[742] = (byte) i;
            if (sha1_32(bytes) == 122002373) {
                break;
            }
        }

        for (int i = -97; i < -79; i++) {
            bytes[743] = (byte) i;
            if (sha1_32(bytes) == 2006178936) {
                break;
            }
        }

        for (int i = 114; i < 128; i++) {
            bytes[744] = (byte) i;
            if (sha1_32(bytes) == -2036565214) {
                break;
            }
        }

        for (int i = -62; i < -49; i++) {
            bytes[745] = (byte) i;
            if (sha1_32(bytes) == -320441879) {
                break;
            }
        }

        for (int i = -111; i < -95; i++) {
            bytes[746] = (byte) i;
            if (sha1_32(bytes) == 1199186220) {
                break;
            }
        }

        for (int i = 97; i < 121; i++) {
            bytes[747] = (byte) i;
            if (sha1_32(bytes) == -451174301) {
                break;
            }
        }

        for (int i = -128; i < -121; i++) {
            bytes[748] = (byte) i;
            if (sha1_32(bytes) == 1420197126) {
                break;
            }
        }

        for (int i = -96; i < -78; i++) {
            bytes[749] = (byte) i;
            if (sha1_32(bytes) == 599079458) {
                break;
            }
        }

        for (int i = -43; i < -22; i++) {
            bytes[750] = (byte) i;
            if (sha1_32(bytes) == 1118230809) {
                break;
            }
        }

        for (int i = 22; i < 41; i++) {
            bytes[751] = (byte) i;
            if (sha1_32(bytes) == -2085402948) {
                break;
            }
        }

        for (int i = -114; i < -94; i++) {
            bytes[752] = (byte) i;
            if (sha1_32(bytes) == 630125494) {
                break;
            }
        }

        for (int i = 108; i < 119; i++) {
            bytes[753] = (byte) i;
            if (sha1_32(bytes) == -1973895914) {
                break;
            }
        }

        for (int i = -121; i < -109; i++) {
            bytes[754] = (byte) i;
            if (sha1_32(bytes) == 938731936) {
                break;
            }
        }

        for (int i = -128; i < -115; i++) {
            bytes[755] = (byte) i;
            if (sha1_32(bytes) == 1567856892) {
                break;
            }
        }

        for (int i = 43; i < 64; i++) {
            bytes[756] = (byte) i;
            if (sha1_32(bytes) == -1603828674) {
                break;
            }
        }

        for (int i = -67; i < -55; i++) {
            bytes[757] = (byte) i;
            if (sha1_32(bytes) == 1607029774) {
                break;
            }
        }

        for (int i = 52; i < 70; i++) {
            bytes[758] = (byte) i;
            if (sha1_32(bytes) == -1029359393) {
                break;
            }
        }

        for (int i = 50; i < 77; i++) {
            bytes[759] = (byte) i;
            if (sha1_32(bytes) == 1389555436) {
                break;
            }
        }

        for (int i = 70; i < 77; i++) {
            bytes[760] = (byte) i;
            if (sha1_32(bytes) == -2127844336) {
                break;
            }
        }

        for (int i = 64; i < 71; i++) {
            bytes[761] = (byte) i;
            if (sha1_32(bytes) == 172027319) {
                break;
            }
        }

        for (int i = 40; i < 62; i++) {
            bytes[762] = (byte) i;
            if (sha1_32(bytes) == -705895592) {
                break;
            }
        }

        for (int i = -87; i < -71; i++) {
            bytes[763] = (byte) i;
            if (sha1_32(bytes) == -1682162050) {
                break;
            }
        }

        for (int i = -41; i < -34; i++) {
            bytes[764] = (byte) i;
            if (sha1_32(bytes) == -2145485509) {
                break;
            }
        }

        for (int i = -104; i < -90; i++) {
            bytes[765] = (byte) i;
            if (sha1_32(bytes) == 1071307921) {
                break;
            }
        }

        for (int i = -68; i < -47; i++) {
            bytes[766] = (byte) i;
            if (sha1_32(bytes) == 1351065332) {
                break;
            }
        }

        for (int i = 75; i < 92; i++) {
            bytes[767] = (byte) i;
            if (sha1_32(bytes) == -1431009465) {
                break;
            }
        }

        for (int i = 98; i < 100; i++) {
            bytes[768] = (byte) i;
            if (sha1_32(bytes) == -362400139) {
                break;
            }
        }

        for (int i = 7; i < 24; i++) {
            bytes[769] = (byte) i;
            if (sha1_32(bytes) == -1829979002) {
                break;
            }
        }

        for (int i = -57; i < -44; i++) {
            bytes[770] = (byte) i;
            if (sha1_32(bytes) == -430101890) {
                break;
            }
        }

        for (int i = 9; i < 21; i++) {
            bytes[771] = (byte) i;
            if (sha1_32(bytes) == -248216492) {
                break;
            }
        }

        for (int i = 96; i < 119; i++) {
            bytes[772] = (byte) i;
            if (sha1_32(bytes) == -890916367) {
                break;
            }
        }

        for (int i = 80; i < 90; i++) {
            bytes[773] = (byte) i;
            if (sha1_32(bytes) == 643619965) {
                break;
            }
        }

        for (int i = 67; i < 89; i++) {
            bytes[774] = (byte) i;
            if (sha1_32(bytes) == -990358593) {
                break;
            }
        }

        for (int i = 31; i < 60; i++) {
            bytes[775] = (byte) i;
            if (sha1_32(bytes) == -412633338) {
                break;
            }
        }

        for (int i = 45; i < 70; i++) {
            bytes[776] = (byte) i;
            if (sha1_32(bytes) == -1263165326) {
                break;
            }
        }

        for (int i = 50; i < 73; i++) {
            bytes[777] = (byte) i;
            if (sha1_32(bytes) == -373026918) {
                break;
            }
        }

        for (int i = 104; i < 112; i++) {
            bytes[778] = (byte) i;
            if (sha1_32(bytes) == 953587714) {
                break;
            }
        }

        for (int i = -121; i < -99; i++) {
            bytes[779] = (byte) i;
            if (sha1_32(bytes) == 854072073) {
                break;
            }
        }

        for (int i = 67; i < 80; i++) {
            bytes[780] = (byte) i;
            if (sha1_32(bytes) == -1789018491) {
                break;
            }
        }

        for (int i = -80; i < -52; i++) {
            bytes[781] = (byte) i;
            if (sha1_32(bytes) == -1144637617) {
                break;
            }
        }

        for (int i = 23; i < 31; i++) {
            bytes[782] = (byte) i;
            if (sha1_32(bytes) == 1872159798) {
                break;
            }
        }

        for (int i = -52; i < -30; i++) {
            bytes[783] = (byte) i;
            if (sha1_32(bytes) == 348750498) {
                break;
            }
        }

        for (int i = 19; i < 38; i++) {
            bytes[784] = (byte) i;
            if (sha1_32(bytes) == 890396163) {
                break;
            }
        }

        for (int i = -66; i < -54; i++) {
            bytes[785] = (byte) i;
            if (sha1_32(bytes) == -1496438692) {
                break;
            }
        }

        // 31 candidates, 81 through 111. This is one of the costliest bytes in the worst case.
        for (int i = 81; i < 112; i++) {
            bytes[786] = (byte) i;
            if (sha1_32(bytes) == -1716245142) {
                break;
            }
        }

        for (int i = 10; i < 24; i++) {
            bytes[787] = (byte) i;
            if (sha1_32(bytes) == 1862663117) {
                break;
            }
        }

        // Two candidates, -59 and -58. The second is kept whenever the first fails.
        for (int i = -59; i < -57; i++) {
            bytes[788] = (byte) i;
            if (sha1_32(bytes) == -1093513625) {
                break;
            }
        }

        for (int i = -128; i < -113; i++) {
            bytes[789] = (byte) i;
            if (sha1_32(bytes) == 339806984) {
                break;
            }
        }

        for (int i = -124; i < -111; i++) {
            bytes[790] = (byte) i;
            if (sha1_32(bytes) == 1133481110) {
                break;
            }
        }

        for (int i = -93; i < -88; i++) {
            bytes[791] = (byte) i;
            if (sha1_32(bytes) == 956223581) {
                break;
            }
        }

        for (int i = -54; i < -40; i++) {
            bytes[792] = (byte) i;
            if (sha1_32(bytes) == 547142794) {
                break;
            }
        }

        for (int i = 34; i < 51; i++) {
            bytes[793] = (byte) i;
            if (sha1_32(bytes) == 598848746) {
                break;
            }
        }

        for (int i = 63; i < 69; i++) {
            bytes[794] = (byte) i;
            if (sha1_32(bytes) == -207598710) {
                break;
            }
        }

        for (int i = -43; i < -21; i++) {
            bytes[795] = (byte) i;
            if (sha1_32(bytes) == -1626312203) {
                break;
            }
        }

        for (int i = 80; i < 109; i++) {
            bytes[796] = (byte) i;
            if (sha1_32(bytes) == 1872483217) {
                break;
            }
        }

        for (int i = -80; i < -74; i++) {
            bytes[797] = (byte) i;
            if (sha1_32(bytes) == -809559273) {
                break;
            }
        }

        for (int i = 86; i < 101; i++) {
            bytes[798] = (byte) i;
            if (sha1_32(bytes) == 1561031488) {
                break;
            }
        }

        for (int i = -5; i < 5; i++) {
            bytes[799] = (byte) i;
            if (sha1_32(bytes) == 1032278379) {
                break;
            }
        }

        for (int i = -55; i < -38; i++) {
            bytes[800] = (byte) i;
            if (sha1_32(bytes) == 136070915) {
                break;
            }
        }

        for (int i = 41; i < 51; i++) {
            bytes[801] = (byte) i;
            if (sha1_32(bytes) == -1794628797) {
                break;
            }
        }

        for (int i = -52; i < -30; i++) {
            bytes[802] = (byte) i;
            if (sha1_32(bytes) == 254143912) {
                break;
            }
        }

        for (int i = 100; i < 119; i++) {
            bytes[803] = (byte) i;
            if (sha1_32(bytes) == 647447161) {
                break;
            }
        }

        for (int i = -128; i < -112; i++) {
            bytes[804] = (byte) i;
            if (sha1_32(bytes) == -1445900939) {
                break;
            }
        }

        for (int i = -73; i < -68; i++) {
            bytes[805] = (byte) i;
            if (sha1_32(bytes) == -374189625) {
                break;
            }
        }

        for (int i = 116; i < 126; i++) {
            bytes[806] = (byte) i;
            if (sha1_32(bytes) == 1363567686) {
                break;
            }
        }

        for (int i = -107; i < -82; i++) {
            bytes[807] = (byte) i;
            if (sha1_32(bytes) == -552251969) {
                break;
            }
        }

        for (int i = 16; i < 25; i++) {
            bytes[808] = (byte) i;
            if (sha1_32(bytes) == -1883361675) {
                break;
            }
        }

        for (int i = 50; i < 62; i++) {
            bytes[809] = (byte) i;
            if (sha1_32(bytes) == 1516248265) {
                break;
            }
        }

        for (int i = 67; i < 97; i++) {
            bytes[810] = (byte) i;
            if (sha1_32(bytes) == 1749061277) {
                break;
            }
        }

        for (int i = -14; i < 4; i++) {
            bytes[811] = (byte) i;
            if (sha1_32(bytes) == -1050638663) {
                break;
            }
        }

        for (int i = -112; i < -102; i++) {
            bytes[812] = (byte) i;
            if (sha1_32(bytes) == -1101672645) {
                break;
            }
        }

        for (int i = -45; i < -23; i++) {
            bytes[813] = (byte) i;
            if (sha1_32(bytes) == 809993094) {
                break;
            }
        }

        for (int i = 109; i < 121; i++) {
            bytes[814] = (byte) i;
            if (sha1_32(bytes) == -895102619) {
                break;
            }
        }

        for (int i = 39; i < 52; i++) {
            bytes[815] = (byte) i;
            if (sha1_32(bytes) == 33017159) {
                break;
            }
        }

        for (int i = 45; i < 48; i++) {
            bytes[816] = (byte) i;
            if (sha1_32(bytes) == -582238837) {
                break;
            }
        }

        for (int i = -10; i < 8; i++) {
            bytes[817] = (byte) i;
            if (sha1_32(bytes) == 406712971) {
                break;
            }
        }

        for (int i = 49; i < 71; i++) {
            bytes[818] = (byte) i;
            if (sha1_32(bytes) == -1572766039) {
                break;
            }
        }

        for (int i = -108; i < -97; i++) {
            bytes[819] = (byte) i;
            if (sha1_32(bytes) == -1286278259) {
                break;
            }
        }

        for (int i = -97; i < -80; i++) {
            bytes[820] = (byte) i;
            if (sha1_32(bytes) == 477366573) {
                break;
            }
        }

        for (int i = -84; i < -69; i++) {
            bytes[821] = (byte) i;
            if (sha1_32(bytes) == 1168342659) {
                break;
            }
        }

        for (int i = -94; i < -79; i++) {
            bytes[822] = (byte) i;
            if (sha1_32(bytes) == 2042469136) {
                break;
            }
        }

        for (int i = 92; i < 102; i++) {
            bytes[823] = (byte) i;
            if (sha1_32(bytes) == -473254896) {
                break;
            }
        }

        // 31 candidates, -128 through -98, starting at the lowest byte value. Up to 31 full-array
        // hashes.
        for (int i = -128; i < -97; i++) {
            bytes[824] = (byte) i;
            if (sha1_32(bytes) == -678550021) {
                break;
            }
        }

        for (int i = 91; i < 101; i++) {
            bytes[825] = (byte) i;
            if (sha1_32(bytes) == 1321865425) {
                break;
            }
        }

        for (int i = 54; i < 69; i++) {
            bytes[826] = (byte) i;
            if (sha1_32(bytes) == -1561892761) {
                break;
            }
        }

        for (int i = -103; i < -88; i++) {
            bytes[827] = (byte) i;
            if (sha1_32(bytes) == -834802619) {
                break;
            }
        }

        for (int i = 54; i < 64; i++) {
            bytes[828] = (byte) i;
            if (sha1_32(bytes) == 1861155355) {
                break;
            }
        }

        for (int i = -128; i < -114; i++) {
            bytes[829] = (byte) i;
            if (sha1_32(bytes) == -1427633250) {
                break;
            }
        }

        for (int i = -128; i < -122; i++) {
            bytes[830] = (byte) i;
            if (sha1_32(bytes) == 1821582085) {
                break;
            }
        }

        for (int i = -24; i < -7; i++) {
            bytes[831] = (byte) i;
            if (sha1_32(bytes) == 1550109818) {
                break;
            }
        }

        for (int i = 100; i < 127; i++) {
            bytes[832] = (byte) i;
            if (sha1_32(bytes) == 1023636102) {
                break;
            }
        }

        for (int i = -37; i < -21; i++) {
            bytes[833] = (byte) i;
            if (sha1_32(bytes) == -1875438302) {
                break;
            }
        }

        for (int i = 14; i < 42; i++) {
            bytes[834] = (byte) i;
            if (sha1_32(bytes) == -425772196) {
                break;
            }
        }

        for (int i = -37; i < -23; i++) {
            bytes[835] = (byte) i;
            if (sha1_32(bytes) == -814419801) {
                break;
            }
        }

        for (int i = -128; i < -124; i++) {
            bytes[836] = (byte) i;
            if (sha1_32(bytes) == 176880731) {
                break;
            }
        }

        for (int i = 76; i < 93; i++) {
            bytes[837] = (byte) i;
            if (sha1_32(bytes) == -856965104) {
                break;
            }
        }

        for (int i = 94; i < 110; i++) {
            bytes[838] = (byte) i;
            if (sha1_32(bytes) == -289662339) {
                break;
            }
        }

        for (int i = 71; i < 92; i++) {
            bytes[839] = (byte) i;
            if (sha1_32(bytes) == -1415505535) {
                break;
            }
        }

        for (int i = -15; i < 11; i++) {
            bytes[840] = (byte) i;
            if (sha1_32(bytes) == 1952997180) {
                break;
            }
        }

        for (int i = -119; i < -93; i++) {
            bytes[841] = (byte) i;
            if (sha1_32(bytes) == 180944024) {
                break;
            }
        }

        for (int i = 108; i < 124; i++) {
            bytes[842] = (byte) i;
            if (sha1_32(bytes) == -359791377) {
                break;
            }
        }

        for (int i = -24; i < -19; i++) {
            bytes[843] = (byte) i;
            if (sha1_32(bytes) == -1464918733) {
                break;
            }
        }

        for (int i = -38; i < -17; i++) {
            bytes[844] = (byte) i;
            if (sha1_32(bytes) == 1595205190) {
                break;
            }
        }

        for (int i = 11; i < 29; i++) {
            bytes[845] = (byte) i;
            if (sha1_32(bytes) == -1465626463) {
                break;
            }
        }

        for (int i = -71; i < -51; i++) {
            bytes[846] = (byte) i;
            if (sha1_32(bytes) == 526388302) {
                break;
            }
        }

        for (int i = 81; i < 93; i++) {
            bytes[847] = (byte) i;
            if (sha1_32(bytes) == 1115592865) {
                break;
            }
        }

        for (int i = -128; i < -119; i++) {
            bytes[848] = (byte) i;
            if (sha1_32(bytes) == 1821243453) {
                break;
            }
        }

        for (int i = -104; i < -82; i++) {
            bytes[849] = (byte) i;
            if (sha1_32(bytes) == -1733321874) {
                break;
            }
        }

        // Two candidates, 57 and 58.
        for (int i = 57; i < 59; i++) {
            bytes[850] = (byte) i;
            if (sha1_32(bytes) == -1030309097) {
                break;
            }
        }

        for (int i = -123; i < -110; i++) {
            bytes[851] = (byte) i;
            if (sha1_32(bytes) == 2113401731) {
                break;
            }
        }

        for (int i = 80; i < 85; i++) {
            bytes[852] = (byte) i;
            if (sha1_32(bytes) == 1642358964) {
                break;
            }
        }

        for (int i = 87; i < 111; i++) {
            bytes[853] = (byte) i;
            if (sha1_32(bytes) == 281254945) {
                break;
            }
        }

        for (int i = -33; i < -19; i++) {
            bytes[854] = (byte) i;
            if (sha1_32(bytes) == 102531224) {
                break;
            }
        }

        for (int i = -32; i < -16; i++) {
            bytes[855] = (byte) i;
            if (sha1_32(bytes) == 827291954) {
                break;
            }
        }

        for (int i = 61; i < 69; i++) {
            bytes[856] = (byte) i;
            if (sha1_32(bytes) == 1582267859) {
                break;
            }
        }

        for (int i = -60; i < -57; i++) {
            bytes[857] = (byte) i;
            if (sha1_32(bytes) == 1156084808) {
                break;
            }
        }

        for (int i = -121; i < -114; i++) {
            bytes[858] = (byte) i;
            if (sha1_32(bytes) == -1448096426) {
                break;
            }
        }

        for (int i = -100; i < -95; i++) {
            bytes[859] = (byte) i;
            if (sha1_32(bytes) == -1575565243) {
                break;
            }
        }

        for (int i = -102; i < -81; i++) {
            bytes[860] = (byte) i;
            if (sha1_32(bytes) == -909364301) {
                break;
            }
        }

        for (int i = 51; i < 72; i++) {
            bytes[861] = (byte) i;
            if (sha1_32(bytes) == -2084908000) {
                break;
            }
        }

        for (int i = -122; i < -106; i++) {
            bytes[862] = (byte) i;
            if (sha1_32(bytes) == -490311501) {
                break;
            }
        }

        for (int i = 109; i < 123; i++) {
            bytes[863] = (byte) i;
            if (sha1_32(bytes) == -526357457) {
                break;
            }
        }

        for (int i = 112; i < 117; i++) {
            bytes[864] = (byte) i;
            if (sha1_32(bytes) == 1539054209) {
                break;
            }
        }

        for (int i = -46; i < -29; i++) {
            bytes[865] = (byte) i;
            if (sha1_32(bytes) == 1492190052) {
                break;
            }
        }

        for (int i = -1; i < 13; i++) {
            bytes[866] = (byte) i;
            if (sha1_32(bytes) == -992040111) {
                break;
            }
        }

        for (int i = -111; i < -102; i++) {
            bytes[867] = (byte) i;
            if (sha1_32(bytes) == 1657472878) {
                break;
            }
        }

        for (int i = -114; i < -88; i++) {
            bytes[868] = (byte) i;
            if (sha1_32(bytes) == -575930326) {
                break;
            }
        }

        for (int i = 83; i < 114; i++) {
            bytes[869] = (byte) i;
            if (sha1_32(bytes) == -1072388676) {
                break;
            }
        }

        for (int i = -100; i < -75; i++) {
            bytes[870] = (byte) i;
            if (sha1_32(bytes) == -1394832222) {
                break;
            }
        }

        for (int i = -128; i < -113; i++) {
            bytes[871] = (byte) i;
            if (sha1_32(bytes) == 311122758) {
                break;
            }
        }

        for (int i = -64; i < -39; i++) {
            bytes[872] = (byte) i;
            if (sha1_32(bytes) == 584298406) {
                break;
            }
        }

        for (int i = 111; i < 120; i++) {
            bytes[873] = (byte) i;
            if (sha1_32(bytes) == 1461002708) {
                break;
            }
        }

        for (int i = -81; i < -62; i++) {
            bytes[874] = (byte) i;
            if (sha1_32(bytes) == -417953001) {
                break;
            }
        }

        for (int i = -128; i < -112; i++) {
            bytes[875] = (byte) i;
            if (sha1_32(bytes) == -1657698971) {
                break;
            }
        }

        for (int i = -114; i < -101; i++) {
            bytes[876] = (byte) i;
            if (sha1_32(bytes) == 1588680485) {
                break;
            }
        }

        for (int i = -38; i < -24; i++) {
            bytes[877] = (byte) i;
            if (sha1_32(bytes) == -418184473) {
                break;
            }
        }

        for (int i = -25; i < -13; i++) {
            bytes[878] = (byte) i;
            if (sha1_32(bytes) == 1548351569) {
                break;
            }
        }

        for (int i = -73; i < -57; i++) {
            bytes[879] = (byte) i;
            if (sha1_32(bytes) == -1618167473) {
                break;
            }
        }

        for (int i = 88; i < 105; i++) {
            bytes[880] = (byte) i;
            if (sha1_32(bytes) == 178656231) {
                break;
            }
        }

        for (int i = 93; i < 114; i++) {
            bytes[881] = (byte) i;
            if (sha1_32(bytes) == -190944019) {
                break;
            }
        }

        for (int i = -117; i < -93; i++) {
            bytes[882] = (byte) i;
            if (sha1_32(bytes) == -915310111) {
                break;
            }
        }

        for (int i = 74; i < 88; i++) {
            bytes[883] = (byte) i;
            if (sha1_32(bytes) == 659768367) {
                break;
            }
        }

        for (int i = -20; i < -9; i++) {
            bytes[884] = (byte) i;
            if (sha1_32(bytes) == -1122662003) {
                break;
            }
        }

        for (int i = -124; i < -114; i++) {
            bytes[885] = (byte) i;
            if (sha1_32(bytes) == 2096953422) {
                break;
            }
        }

        for (int i = 83; i < 91; i++) {
            bytes[886] = (byte) i;
            if (sha1_32(bytes) == 942429847) {
                break;
            }
        }

        for (int i = -128; i < -114; i++) {
            bytes[887] = (byte) i;
            if (sha1_32(bytes) == -502248020) {
                break;
            }
        }

        for (int i = -121; i < -94; i++) {
            bytes[888] = (byte) i;
            if (sha1_32(bytes) == 195709282) {
                break;
            }
        }

        for (int i = -84; i < -69; i++) {
            bytes[889] = (byte) i;
            if (sha1_32(bytes) == 964544455) {
                break;
            }
        }

        for (int i = -82; i < -65; i++) {
            bytes[890] = (byte) i;
            if (sha1_32(bytes) == -1858829119) {
                break;
            }
        }

        for (int i = -37; i < -29; i++) {
            bytes[891] = (byte) i;
            if (sha1_32(bytes) == 748892943) {
                break;
            }
        }

        for (int i = 122; i < 128; i++) {
            bytes[892] = (byte) i;
            if (sha1_32(bytes) == 309188006) {
                break;
            }
        }

        for (int i = 43; i < 46; i++) {
            bytes[893] = (byte) i;
            if (sha1_32(bytes) == -1744830569) {
                break;
            }
        }

        for (int i = 14; i < 44; i++) {
            bytes[894] = (byte) i;
            if (sha1_32(bytes) == -678488290) {
                break;
            }
        }

        for (int i = -102; i < -83; i++) {
            bytes[895] = (byte) i;
            if (sha1_32(bytes) == -1989310024) {
                break;
            }
        }

        for (int i = 119; i < 128; i++) {
            bytes[896] = (byte) i;
            if (sha1_32(bytes) == -634006199) {
                break;
            }
        }

        for (int i = 114; i < 128; i++) {
            bytes[897] = (byte) i;
            if (sha1_32(bytes) == 616048948) {
                break;
            }
        }

        for (int i = -34; i < -7; i++) {
            bytes[898] = (byte) i;
            if (sha1_32(bytes) == -130067479) {
                break;
            }
        }

        for (int i = 3; i < 23; i++) {
            bytes[899] = (byte) i;
            if (sha1_32(bytes) == 1368638356) {
                break;
            }
        }

        for (int i = 56; i < 81; i++) {
            bytes[900] = (byte) i;
            if (sha1_32(bytes) == -523119221) {
                break;
            }
        }

        for (int i = -62; i < -42; i++) {
            bytes[901] = (byte) i;
            if (sha1_32(bytes) == 440274289) {
                break;
            }
        }

        for (int i = -74; i < -65; i++) {
            bytes[902] = (byte) i;
            if (sha1_32(bytes) == 1676094597) {
                break;
            }
        }

        for (int i = 59; i < 78; i++) {
            bytes[903] = (byte) i;
            if (sha1_32(bytes) == -222553794) {
                break;
            }
        }

        for (int i = -4; i < 16; i++) {
            bytes[904] = (byte) i;
            if (sha1_32(bytes) == -598634482) {
                break;
            }
        }

        for (int i = 98; i < 119; i++) {
            bytes[905] = (byte) i;
            if (sha1_32(bytes) == -209413712) {
                break;
            }
        }

        for (int i = 38; i < 65; i++) {
            bytes[906] = (byte) i;
            if (sha1_32(bytes) == -512317144) {
                break;
            }
        }

        for (int i = -1; i < 20; i++) {
            bytes[907] = (byte) i;
            if (sha1_32(bytes) == 1719870727) {
                break;
            }
        }

        for (int i = -58; i < -35; i++) {
            bytes[908] = (byte) i;
            if (sha1_32(bytes) == -2027865494) {
                break;
            }
        }

        for (int i = -88; i < -61; i++) {
            bytes[909] = (byte) i;
            if (sha1_32(bytes) == -47577800) {
                break;
            }
        }

        for (int i = -52; i < -33; i++) {
            bytes[910] = (byte) i;
            if (sha1_32(bytes) == -1620019589) {
                break;
            }
        }

        for (int i = -65; i < -54; i++) {
            bytes[911] = (byte) i;
            if (sha1_32(bytes) == -286184811) {
                break;
            }
        }

        for (int i = -21; i < -5; i++) {
            bytes[912] = (byte) i;
            if (sha1_32(bytes) == 1259174066) {
                break;
            }
        }

        for (int i = -53; i < -31; i++) {
            bytes[913] = (byte) i;
            if (sha1_32(bytes) == 587850947) {
                break;
            }
        }

        for (int i = -10; i < 9; i++) {
            bytes[914] = (byte) i;
            if (sha1_32(bytes) == 863528526) {
                break;
            }
        }

        for (int i = -104; i < -86; i++) {
            bytes[915] = (byte) i;
            if (sha1_32(bytes) == 1474460956) {
                break;
            }
        }

        for (int i = 4; i < 20; i++) {
            bytes[916] = (byte) i;
            if (sha1_32(bytes) == -1250882555) {
                break;
            }
        }

        for (int i = 113; i < 128; i++) {
            bytes[917] = (byte) i;
            if (sha1_32(bytes) == -1820163263) {
                break;
            }
        }

        for (int i = 12; i < 25; i++) {
            bytes[918] = (byte) i;
            if (sha1_32(bytes) == -1474993034) {
                break;
            }
        }

        for (int i = -50; i < -40; i++) {
            bytes[919] = (byte) i;
            if (sha1_32(bytes) == -782590691) {
                break;
            }
        }

        for (int i = 62; i < 74; i++) {
            bytes[920] = (byte) i;
            if (sha1_32(bytes) == -2112832585) {
                break;
            }
        }

        for (int i = 27; i < 45; i++) {
            bytes[921] = (byte) i;
            if (sha1_32(bytes) == 1212837113) {
                break;
            }
        }

        for (int i = 22; i < 43; i++) {
            bytes[922] = (byte) i;
            if (sha1_32(bytes) == -2105564505) {
                break;
            }
        }

        for (int i = 75; i < 95; i++) {
            bytes[923] = (byte) i;
            if (sha1_32(bytes) == 2119072302) {
                break;
            }
        }

        for (int i = -78; i < -64; i++) {
            bytes[924] = (byte) i;
            if (sha1_32(bytes) == -1469843742) {
                break;
            }
        }

        for (int i = 54; i < 59; i++) {
            bytes[925] = (byte) i;
            if (sha1_32(bytes) == -1097508640) {
                break;
            }
        }

        for (int i = -52; i < -39; i++) {
            bytes[926] = (byte) i;
            if (sha1_32(bytes) == 1187858604) {
                break;
            }
        }

        for (int i = -116; i < -93; i++) {
            bytes[927] = (byte) i;
            if (sha1_32(bytes) == 727838987) {
                break;
            }
        }

        for (int i = 105; i < 115; i++) {
            bytes[928] = (byte) i;
            if (sha1_32(bytes) == 479548380) {
                break;
            }
        }

        for (int i = -73; i < -53; i++) {
            bytes[929] = (byte) i;
            if (sha1_32(bytes) == -774383169) {
                break;
            }
        }

        for (int i = 18; i < 33; i++) {
            bytes[930] = (byte) i;
            if (sha1_32(bytes) == -683404933) {
                break;
            }
        }

        for (int i = -79; i < -61; i++) {
            bytes[931] = (byte) i;
            if (sha1_32(bytes) == -394629342) {
                break;
            }
        }

        for (int i = 1; i < 18; i++) {
            bytes[932] = (byte) i;
            if (sha1_32(bytes) == -1487171402) {
                break;
            }
        }

        for (int i = 99; i < 119; i++) {
            bytes[933] = (byte) i;
            if (sha1_32(bytes) == -1122214483) {
                break;
            }
        }

        for (int i = 39; i < 60; i++) {
            bytes[934] = (byte) i;
            if (sha1_32(bytes) == 294673129) {
                break;
            }
        }

        for (int i = -128; i < -108; i++) {
            bytes[935] = (byte) i;
            if (sha1_32(bytes) == -1162433000) {
                break;
            }
        }

        for (int i = -72; i < -60; i++) {
            bytes[936] = (byte) i;
            if (sha1_32(bytes) == -1009691053) {
                break;
            }
        }

        for (int i = 18; i < 42; i++) {
            bytes[937] = (byte) i;
            if (sha1_32(bytes) == 332427875) {
                break;
            }
        }

        for (int i = 52; i < 65; i++) {
            bytes[938] = (byte) i;
            if (sha1_32(bytes) == -410247722) {
                break;
            }
        }

        for (int i = -49; i < -32; i++) {
            bytes[939] = (byte) i;
            if (sha1_32(bytes) == 2079625719) {
                break;
            }
        }

        for (int i = -99; i < -81; i++) {
            bytes[940] = (byte) i;
            if (sha1_32(bytes) == 460455739) {
                break;
            }
        }

        for (int i = 2; i < 11; i++) {
            bytes[941] = (byte) i;
            if (sha1_32(bytes) == -1065076129) {
                break;
            }
        }

        for (int i = 8; i < 24; i++) {
            bytes[942] = (byte) i;
            if (sha1_32(bytes) == 305240526) {
                break;
            }
        }

        for (int i = 28; i < 44; i++) {
            bytes[943] = (byte) i;
            if (sha1_32(bytes) == -1646277160) {
                break;
            }
        }

        for (int i = 65; i < 80; i++) {
            bytes[944] = (byte) i;
            if (sha1_32(bytes) == -406726891) {
                break;
            }
        }

        for (int i = 107; i < 118; i++) {
            bytes[945] = (byte) i;
            if (sha1_32(bytes) == -778219534) {
                break;
            }
        }

        for (int i = -76; i < -71; i++) {
            bytes[946] = (byte) i;
            if (sha1_32(bytes) == -1180049607) {
                break;
            }
        }

        for (int i = -26; i < -13; i++) {
            bytes[947] = (byte) i;
            if (sha1_32(bytes) == -2121545746) {
                break;
            }
        }

        for (int i = -128; i < -120; i++) {
            bytes[948] = (byte) i;
            if (sha1_32(bytes) == 2146696446) {
                break;
            }
        }

        for (int i = -123; i < -101; i++) {
            bytes[949] = (byte) i;
            if (sha1_32(bytes) == -1676337691) {
                break;
            }
        }

        for (int i = -32; i < -22; i++) {
            bytes[950] = (byte) i;
            if (sha1_32(bytes) == 679231910) {
                break;
            }
        }

        for (int i = 5; i < 25; i++) {
            bytes[951] = (byte) i;
            if (sha1_32(bytes) == -810820642) {
                break;
            }
        }

        for (int i = 67; i < 79; i++) {
            bytes[952] = (byte) i;
            if (sha1_32(bytes) == -810139868) {
                break;
            }
        }

        for (int i = -128; i < -112; i++) {
            bytes[953] = (byte) i;
            if (sha1_32(bytes) == 2137807864) {
                break;
            }
        }

        for (int i = 78; i < 97; i++) {
            bytes[954] = (byte) i;
            if (sha1_32(bytes) == -1144925941) {
                break;
            }
        }

        for (int i = -11; i < 9; i++) {
            bytes[955] = (byte) i;
            if (sha1_32(bytes) == -1570705948) {
                break;
            }
        }

        for (int i = -36; i < -22; i++) {
            bytes[956] = (byte) i;
            if (sha1_32(bytes) == 1076581504) {
                break;
            }
        }

        for (int i = -127; i < -109; i++) {
            bytes[957] = (byte) i;
            if (sha1_32(bytes) == -1688062222) {
                break;
            }
        }

        for (int i = 106; i < 121; i++) {
            bytes[958] = (byte) i;
            if (sha1_32(bytes) == 773688937) {
                break;
            }
        }

        for (int i = -9; i < 7; i++) {
            bytes[959] = (byte) i;
            if (sha1_32(bytes) == 2078534081) {
                break;
            }
        }

        for (int i = 5; i < 30; i++) {
            bytes[960] = (byte) i;
            if (sha1_32(bytes) == 2059718088) {
                break;
            }
        }

        for (int i = 109; i < 128; i++) {
            bytes[961] = (byte) i;
            if (sha1_32(bytes) == -354711954) {
                break;
            }
        }

        for (int i = -98; i < -92; i++) {
            bytes[962] = (byte) i;
            if (sha1_32(bytes) == 1037779124) {
                break;
            }
        }

        for (int i = -97; i < -79; i++) {
            bytes[963] = (byte) i;
            if (sha1_32(bytes) == -168602859) {
                break;
            }
        }

        for (int i = -6; i < 24; i++) {
            bytes[964] = (byte) i;
            if (sha1_32(bytes) == -761879481) {
                break;
            }
        }

        for (int i = 32; i < 42; i++) {
            bytes[965] = (byte) i;
            if (sha1_32(bytes) == -2089347745) {
                break;
            }
        }

        for (int i = -69; i < -59; i++) {
            bytes[966] = (byte) i;
            if (sha1_32(bytes) == -518436584) {
                break;
            }
        }

        for (int i = 72; i < 100; i++) {
            bytes[967] = (byte) i;
            if (sha1_32(bytes) == 665142550) {
                break;
            }
        }

        for (int i = 110; i < 122; i++) {
            bytes[968] = (byte) i;
            if (sha1_32(bytes) == -488291486) {
                break;
            }
        }

        for (int i = 0; i < 10; i++) {
            bytes[969] = (byte) i;
            if (sha1_32(bytes) == -1434719437) {
                break;
            }
        }

        for (int i = 90; i < 114; i++) {
            bytes[970] = (byte) i;
            if (sha1_32(bytes) == 115024741) {
                break;
            }
        }

        for (int i = 97; i < 110; i++) {
            bytes[971] = (byte) i;
            if (sha1_32(bytes) == 1635849359) {
                break;
            }
        }

        for (int i = 20; i < 40; i++) {
            bytes[972] = (byte) i;
            if (sha1_32(bytes) == -847372590) {
                break;
            }
        }

        for (int i = -71; i < -51; i++) {
            bytes[973] = (byte) i;
            if (sha1_32(bytes) == -599608067) {
                break;
            }
        }

        for (int i = -22; i < 3; i++) {
            bytes[974] = (byte) i;
            if (sha1_32(bytes) == -1027795587) {
                break;
            }
        }

        for (int i = -76; i < -62; i++) {
            bytes[975] = (byte) i;
            if (sha1_32(bytes) == 2002710663) {
                break;
            }
        }

        for (int i = -51; i < -36; i++) {
            bytes[976] = (byte) i;
            if (sha1_32(bytes) == 927586041) {
                break;
            }
        }

        for (int i = -8; i < -2; i++) {
            bytes[977] = (byte) i;
            if (sha1_32(bytes) == 2017722708) {
                break;
            }
        }

        for (int i = 29; i < 46; i++) {
            bytes[978] = (byte) i;
            if (sha1_32(bytes) == -2124415011) {
                break;
            }
        }

        for (int i = -119; i < -106; i++) {
            bytes[979] = (byte) i;
            if (sha1_32(bytes) == 90961369) {
                break;
            }
        }

        // 31 candidates, 54 through 84. As everywhere here, the first match in ascending order
        // wins.
        for (int i = 54; i < 85; i++) {
            bytes[980] = (byte) i;
            if (sha1_32(bytes) == 60823142) {
                break;
            }
        }

        for (int i = 112; i < 128; i++) {
            bytes[981] = (byte) i;
            if (sha1_32(bytes) == 1637972036) {
                break;
            }
        }

        for (int i = 0; i < 22; i++) {
            bytes[982] = (byte) i;
            if (sha1_32(bytes) == -284362465) {
                break;
            }
        }

        for (int i = -63; i < -48; i++) {
            bytes[983] = (byte) i;
            if (sha1_32(bytes) == 217321974) {
                break;
            }
        }

        for (int i = -34; i < -17; i++) {
            bytes[984] = (byte) i;
            if (sha1_32(bytes) == 1994104976) {
                break;
            }
        }

        for (int i = 69; i < 91; i++) {
            bytes[985] = (byte) i;
            if (sha1_32(bytes) == -132968845) {
                break;
            }
        }

        for (int i = 31; i < 40; i++) {
            bytes[986] = (byte) i;
            if (sha1_32(bytes) == -317291960) {
                break;
            }
        }

        for (int i = 79; i < 99; i++) {
            bytes[987] = (byte) i;
            if (sha1_32(bytes) == 1280810662) {
                break;
            }
        }

        for (int i = 72; i < 92; i++) {
            bytes[988] = (byte) i;
            if (sha1_32(bytes) == -1888026444) {
                break;
            }
        }

        for (int i = 66; i < 93; i++) {
            bytes[989] = (byte) i;
            if (sha1_32(bytes) == 1931680953) {
                break;
            }
        }

        for (int i = 85; i < 94; i++) {
            bytes[990] = (byte) i;
            if (sha1_32(bytes) == -139094966) {
                break;
            }
        }

        for (int i = -102; i < -94; i++) {
            bytes[991] = (byte) i;
            if (sha1_32(bytes) == -612557008) {
                break;
            }
        }

        for (int i = -32; i < -11; i++) {
            bytes[992] = (byte) i;
            if (sha1_32(bytes) == -1554669652) {
                break;
            }
        }

        for (int i = -1; i < 12; i++) {
            bytes[993] = (byte) i;
            if (sha1_32(bytes) == 132715596) {
                break;
            }
        }

        for (int i = 86; i < 101; i++) {
            bytes[994] = (byte) i;
            if (sha1_32(bytes) == 524891518) {
                break;
            }
        }

        for (int i = 52; i < 68; i++) {
            bytes[995] = (byte) i;
            if (sha1_32(bytes) == 590519592) {
                break;
            }
        }

        for (int i = -55; i < -46; i++) {
            bytes[996] = (byte) i;
            if (sha1_32(bytes) == 1540750575) {
                break;
            }
        }

        for (int i = 117; i < 128; i++) {
            bytes[997] = (byte) i;
            if (sha1_32(bytes) == -1392279363) {
                break;
            }
        }

        for (int i = -84; i < -80; i++) {
            bytes[998] = (byte) i;
            if (sha1_32(bytes) == -541457395) {
                break;
            }
        }

        for (int i = -111; i < -92; i++) {
            bytes[999] = (byte) i;
            if (sha1_32(bytes) == 1519629155) {
                break;
            }
        }

        for (int i = 42; i < 55; i++) {
            bytes[1000] = (byte) i;
            if (sha1_32(bytes) == -985329187) {
                break;
            }
        }

        for (int i = -15; i < 4; i++) {
            bytes[1001] = (byte) i;
            if (sha1_32(bytes) == -1975067460) {
                break;
            }
        }

        for (int i = -120; i < -115; i++) {
            bytes[1002] = (byte) i;
            if (sha1_32(bytes) == -533634842) {
                break;
            }
        }

        for (int i = -61; i < -46; i++) {
            bytes[1003] = (byte) i;
            if (sha1_32(bytes) == 981105181) {
                break;
            }
        }

        for (int i = 11; i < 29; i++) {
            bytes[1004] = (byte) i;
            if (sha1_32(bytes) == 1687774330) {
                break;
            }
        }

        for (int i = -83; i < -68; i++) {
            bytes[1005] = (byte) i;
            if (sha1_32(bytes) == -1234096576) {
                break;
            }
        }

        for (int i = 25; i < 49; i++) {
            bytes[1006] = (byte) i;
            if (sha1_32(bytes) == -627640713) {
                break;
            }
        }

        for (int i = 55; i < 73; i++) {
            bytes[1007] = (byte) i;
            if (sha1_32(bytes) == 679406218) {
                break;
            }
        }

        for (int i = -3; i < 16; i++) {
            bytes[1008] = (byte) i;
            if (sha1_32(bytes) == -1670406543) {
                break;
            }
        }

        for (int i = 4; i < 31; i++) {
            bytes[1009] = (byte) i;
            if (sha1_32(bytes) == 1089903629) {
                break;
            }
        }

        for (int i = -32; i < -16; i++) {
            bytes[1010] = (byte) i;
            if (sha1_32(bytes) == -2010470199) {
                break;
            }
        }

        for (int i = 41; i < 60; i++) {
            bytes[1011] = (byte) i;
            if (sha1_32(bytes) == -1088973935) {
                break;
            }
        }

        for (int i = 42; i < 61; i++) {
            bytes[1012] = (byte) i;
            if (sha1_32(bytes) == -418260551) {
                break;
            }
        }

        for (int i = -44; i < -31; i++) {
            bytes[1013] = (byte) i;
            if (sha1_32(bytes) == 39391135) {
                break;
            }
        }

        for (int i = -71; i < -60; i++) {
            bytes[1014] = (byte) i;
            if (sha1_32(bytes) == 720774551) {
                break;
            }
        }

        for (int i = -52; i < -32; i++) {
            bytes[1015] = (byte) i;
            if (sha1_32(bytes) == -1639419651) {
                break;
            }
        }

        for (int i = 34; i < 46; i++) {
            bytes[1016] = (byte) i;
            if (sha1_32(bytes) == -910624793) {
                break;
            }
        }

        for (int i = 85; i < 104; i++) {
            bytes[1017] = (byte) i;
            if (sha1_32(bytes) == 1871338297) {
                break;
            }
        }

        for (int i = -91; i < -65; i++) {
            bytes[1018] = (byte) i;
            if (sha1_32(bytes) == -986478050) {
                break;
            }
        }

        for (int i = 44; i < 60; i++) {
            bytes[1019] = (byte) i;
            if (sha1_32(bytes) == 1335610566) {
                break;
            }
        }

        for (int i = 0; i < 14; i++) {
            bytes[1020] = (byte) i;
            if (sha1_32(bytes) == 369006723) {
                break;
            }
        }

        for (int i = -109; i < -93; i++) {
            bytes[1021] = (byte) i;
            if (sha1_32(bytes) == 1229452272) {
                break;
            }
        }

        for (int i = 26; i < 39; i++) {
            bytes[1022] = (byte) i;
            if (sha1_32(bytes) == -1983687101) {
                break;
            }
        }

        for (int i = 100; i < 103; i++) {
            bytes[1023] = (byte) i;
            if (sha1_32(bytes) == 1891385588) {
                break;
            }
        }

        for (int i = -27; i < -8; i++) {
            bytes[1024] = (byte) i;
            if (sha1_32(bytes) == -64595818) {
                break;
            }
        }

        for (int i = -29; i < -17; i++) {
            bytes[1025] = (byte) i;
            if (sha1_32(bytes) == -2109605696) {
                break;
            }
        }

        for (int i = 88; i < 102; i++) {
            bytes[1026] = (byte) i;
            if (sha1_32(bytes) == 1595623134) {
                break;
            }
        }

        for (int i = -93; i < -86; i++) {
            bytes[1027] = (byte) i;
            if (sha1_32(bytes) == 502917190) {
                break;
            }
        }

        for (int i = -48; i < -40; i++) {
            bytes[1028] = (byte) i;
            if (sha1_32(bytes) == 248763891) {
                break;
            }
        }

        for (int i = 100; i < 116; i++) {
            bytes[1029] = (byte) i;
            if (sha1_32(bytes) == 1032262354) {
                break;
            }
        }

        for (int i = -115; i < -94; i++) {
            bytes[1030] = (byte) i;
            if (sha1_32(bytes) == 587058413) {
                break;
            }
        }

        for (int i = 66; i < 85; i++) {
            bytes[1031] = (byte) i;
            if (sha1_32(bytes) == -1973033353) {
                break;
            }
        }

        for (int i = -50; i < -46; i++) {
            bytes[1032] = (byte) i;
            if (sha1_32(bytes) == -2123402303) {
                break;
            }
        }

        for (int i = -128; i < -112; i++) {
            bytes[1033] = (byte) i;
            if (sha1_32(bytes) == 146880792) {
                break;
            }
        }

        for (int i = -52; i < -35; i++) {
            bytes[1034] = (byte) i;
            if (sha1_32(bytes) == 633064195) {
                break;
            }
        }

        for (int i = 83; i < 100; i++) {
            bytes[1035] = (byte) i;
            if (sha1_32(bytes) == -240726292) {
                break;
            }
        }

        for (int i = -102; i < -82; i++) {
            bytes[1036] = (byte) i;
            if (sha1_32(bytes) == -1459094359) {
                break;
            }
        }

        for (int i = 9; i < 14; i++) {
            bytes[1037] = (byte) i;
            if (sha1_32(bytes) == -1681875966) {
                break;
            }
        }

        for (int i = -87; i < -73; i++) {
            bytes[1038] = (byte) i;
            if (sha1_32(bytes) == -1888535951) {
                break;
            }
        }

        for (int i = -120; i < -105; i++) {
            bytes[1039] = (byte) i;
            if (sha1_32(bytes) == 24247022) {
                break;
            }
        }

        for (int i = -12; i < -9; i++) {
            bytes[1040] = (byte) i;
            if (sha1_32(bytes) == -1128379397) {
                break;
            }
        }

        for (int i = 83; i < 108; i++) {
            bytes[1041] = (byte) i;
            if (sha1_32(bytes) == 1577039722) {
                break;
            }
        }

        for (int i = 107; i < 119; i++) {
            bytes[1042] = (byte) i;
            if (sha1_32(bytes) == -55143329) {
                break;
            }
        }

        for (int i = -114; i < -102; i++) {
            bytes[1043] = (byte) i;
            if (sha1_32(bytes) == 790631064) {
                break;
            }
        }

        for (int i = -12; i < -3; i++) {
            bytes[1044] = (byte) i;
            if (sha1_32(bytes) == 284062389) {
                break;
            }
        }

        for (int i = -100; i < -83; i++) {
            bytes[1045] = (byte) i;
            if (sha1_32(bytes) == 573571533) {
                break;
            }
        }

        for (int i = -100; i < -94; i++) {
            bytes[1046] = (byte) i;
            if (sha1_32(bytes) == -1279445922) {
                break;
            }
        }

        for (int i = 65; i < 76; i++) {
            bytes[1047] = (byte) i;
            if (sha1_32(bytes) == 1843491814) {
                break;
            }
        }

        for (int i = -97; i < -85; i++) {
            bytes[1048] = (byte) i;
            if (sha1_32(bytes) == -122460139) {
                break;
            }
        }

        for (int i = -35; i < -22; i++) {
            bytes[1049] = (byte) i;
            if (sha1_32(bytes) == -1523258465) {
                break;
            }
        }

        for (int i = -95; i < -68; i++) {
            bytes[1050] = (byte) i;
            if (sha1_32(bytes) == 37354589) {
                break;
            }
        }

        for (int i = -57; i < -46; i++) {
            bytes[1051] = (byte) i;
            if (sha1_32(bytes) == -593127080) {
                break;
            }
        }

        for (int i = 116; i < 124; i++) {
            bytes[1052] = (byte) i;
            if (sha1_32(bytes) == -279130677) {
                break;
            }
        }

        for (int i = -47; i < -39; i++) {
            bytes[1053] = (byte) i;
            if (sha1_32(bytes) == -761133710) {
                break;
            }
        }

        for (int i = -58; i < -54; i++) {
            bytes[1054] = (byte) i;
            if (sha1_32(bytes) == 890294994) {
                break;
            }
        }

        for (int i = 104; i < 118; i++) {
            bytes[1055] = (byte) i;
            if (sha1_32(bytes) == 1836387130) {
                break;
            }
        }

        for (int i = -60; i < -46; i++) {
            bytes[1056] = (byte) i;
            if (sha1_32(bytes) == 1662311826) {
                break;
            }
        }

        for (int i = 95; i < 106; i++) {
            bytes[1057] = (byte) i;
            if (sha1_32(bytes) == -216993134) {
                break;
            }
        }

        for (int i = -105; i < -87; i++) {
            bytes[1058] = (byte) i;
            if (sha1_32(bytes) == 1377876926) {
                break;
            }
        }

        for (int i = 106; i < 120; i++) {
            bytes[1059] = (byte) i;
            if (sha1_32(bytes) == 2031499451) {
                break;
            }
        }

        for (int i = -83; i < -71; i++) {
            bytes[1060] = (byte) i;
            if (sha1_32(bytes) == 924565406) {
                break;
            }
        }

        for (int i = -107; i < -88; i++) {
            bytes[1061] = (byte) i;
            if (sha1_32(bytes) == 1661797994) {
                break;
            }
        }

        // One candidate, -45. The byte is fixed by the bounds alone.
        for (int i = -45; i < -44; i++) {
            bytes[1062] = (byte) i;
            if (sha1_32(bytes) == -292597064) {
                break;
            }
        }

        for (int i = 25; i < 50; i++) {
            bytes[1063] = (byte) i;
            if (sha1_32(bytes) == -387680409) {
                break;
            }
        }

        for (int i = -112; i < -99; i++) {
            bytes[1064] = (byte) i;
            if (sha1_32(bytes) == -678695256) {
                break;
            }
        }

        for (int i = 23; i < 34; i++) {
            bytes[1065] = (byte) i;
            if (sha1_32(bytes) == 1247343229) {
                break;
            }
        }

        for (int i = -3; i < 14; i++) {
            bytes[1066] = (byte) i;
            if (sha1_32(bytes) == 2022820870) {
                break;
            }
        }

        for (int i = 22; i < 35; i++) {
            bytes[1067] = (byte) i;
            if (sha1_32(bytes) == -1923497669) {
                break;
            }
        }

        for (int i = -2; i < 15; i++) {
            bytes[1068] = (byte) i;
            if (sha1_32(bytes) == -1958339027) {
                break;
            }
        }

        for (int i = -55; i < -45; i++) {
            bytes[1069] = (byte) i;
            if (sha1_32(bytes) == 484351502) {
                break;
            }
        }

        for (int i = -108; i < -83; i++) {
            bytes[1070] = (byte) i;
            if (sha1_32(bytes) == 653043340) {
                break;
            }
        }

        for (int i = -100; i < -78; i++) {
            bytes[1071] = (byte) i;
            if (sha1_32(bytes) == 2122190681) {
                break;
            }
        }

        for (int i = -70; i < -56; i++) {
            bytes[1072] = (byte) i;
            if (sha1_32(bytes) == -1530636630) {
                break;
            }
        }

        for (int i = 115; i < 121; i++) {
            bytes[1073] = (byte) i;
            if (sha1_32(bytes) == -1839255070) {
                break;
            }
        }

        for (int i = 5; i < 32; i++) {
            bytes[1074] = (byte) i;
            if (sha1_32(bytes) == 439503852) {
                break;
            }
        }

        for (int i = 74; i < 98; i++) {
            bytes[1075] = (byte) i;
            if (sha1_32(bytes) == 129644576) {
                break;
            }
        }

        for (int i = -54; i < -32; i++) {
            bytes[1076] = (byte) i;
            if (sha1_32(bytes) == 357953180) {
                break;
            }
        }

        for (int i = 74; i < 85; i++) {
            bytes[1077] = (byte) i;
            if (sha1_32(bytes) == 2076845340) {
                break;
            }
        }

        for (int i = -128; i < -112; i++) {
            bytes[1078] = (byte) i;
            if (sha1_32(bytes) == 40488089) {
                break;
            }
        }

        for (int i = 110; i < 128; i++) {
            bytes[1079] = (byte) i;
            if (sha1_32(bytes) == 502388731) {
                break;
            }
        }

        for (int i = 100; i < 109; i++) {
            bytes[1080] = (byte) i;
            if (sha1_32(bytes) == 1509293613) {
                break;
            }
        }

        for (int i = -72; i < -54; i++) {
            bytes[1081] = (byte) i;
            if (sha1_32(bytes) == 201721077) {
                break;
            }
        }

        for (int i = 47; i < 77; i++) {
            bytes[1082] = (byte) i;
            if (sha1_32(bytes) == 1161303162) {
                break;
            }
        }

        for (int i = -3; i < 16; i++) {
            bytes[1083] = (byte) i;
            if (sha1_32(bytes) == 140623775) {
                break;
            }
        }

        for (int i = 41; i < 60; i++) {
            bytes[1084] = (byte) i;
            if (sha1_32(bytes) == -1139918260) {
                break;
            }
        }

        for (int i = -58; i < -28; i++) {
            bytes[1085] = (byte) i;
            if (sha1_32(bytes) == -1773072229) {
                break;
            }
        }

        for (int i = -97; i < -79; i++) {
            bytes[1086] = (byte) i;
            if (sha1_32(bytes) == 894964364) {
                break;
            }
        }

        for (int i = -100; i < -77; i++) {
            bytes[1087] = (byte) i;
            if (sha1_32(bytes) == 1453081575) {
                break;
            }
        }

        for (int i = -37; i < -16; i++) {
            bytes[1088] = (byte) i;
            if (sha1_32(bytes) == -1933057153) {
                break;
            }
        }

        for (int i = 66; i < 75; i++) {
            bytes[1089] = (byte) i;
            if (sha1_32(bytes) == 284344509) {
                break;
            }
        }

        // The loop variable is named differently from its neighbours, but the behaviour is
        // identical. 11 candidates, 117 through 127, with 127 kept if none matches.
        for (int value1090 = 117; value1090 < 128; value1090++) {
            bytes[1090] = (byte) value1090;
            if (sha1_32(bytes) == -2138828702) {
                break;
            }
        }

        for (int i = -67; i < -62; i++) {
            bytes[1091] = (byte) i;
            if (sha1_32(bytes) == -1172762987) {
                break;
            }
        }

        for (int i = 62; i < 78; i++) {
            bytes[1092] = (byte) i;
            if (sha1_32(bytes) == 1175436607) {
                break;
            }
        }

        for (int i = -62; i < -51; i++) {
            bytes[1093] = (byte) i;
            if (sha1_32(bytes) == -14817567) {
                break;
            }
        }

        for (int i = 71; i < 82; i++) {
            bytes[1094] = (byte) i;
            if (sha1_32(bytes) == -3362130) {
                break;
            }
        }

        for (int i = 116; i < 128; i++) {
            bytes[1095] = (byte) i;
            if (sha1_32(bytes) == -1343624877) {
                break;
            }
        }

        for (int i = 116; i < 128; i++) {
            bytes[1096] = (byte) i;
            if (sha1_32(bytes) == -1211171596) {
                break;
            }
        }

        for (int i = 76; i < 86; i++) {
            bytes[1097] = (byte) i;
            if (sha1_32(bytes) == 1780870762) {
                break;
            }
        }

        for (int i = 4; i < 15; i++) {
            bytes[1098] = (byte) i;
            if (sha1_32(bytes) == -326219968) {
                break;
            }
        }

        for (int i = -123; i < -103; i++) {
            bytes[1099] = (byte) i;
            if (sha1_32(bytes) == 1597140921) {
                break;
            }
        }

        for (int i = 69; i < 91; i++) {
            bytes[1100] = (byte) i;
            if (sha1_32(bytes) == -1061036012) {
                break;
            }
        }
        // Same search with a differently named variable. 26 candidates, -73 through -48.
        for (int value = -73; value < -47; value++) {
            bytes[1101] = (byte) value;
            if (sha1_32(bytes) == 1562979145) {
                break;
            }
        }

        for (int i = 27; i < 42; i++) {
            bytes[1102] = (byte) i;
            if (sha1_32(bytes) == 241478275) {
                break;
            }
        }

        for (int i = 53; i < 72; i++) {
            bytes[1103] = (byte) i;
            if (sha1_32(bytes) == -128498325) {
                break;
            }
        }

        for (int i = 90; i < 101; i++) {
            bytes[1104] = (byte) i;
            if (sha1_32(bytes) == -417686789) {
                break;
            }
        }

        for (int i = 35; i < 59; i++) {
            bytes[1105] = (byte) i;
            if (sha1_32(bytes) == -1186742842) {
                break;
            }
        }

        for (int i = -95; i < -80; i++) {
            bytes[1106] = (byte) i;
            if (sha1_32(bytes) == 1922247409) {
                break;
            }
        }

        for (int i = -57; i < -35; i++) {
            bytes[1107] = (byte) i;
            if (sha1_32(bytes) == -1839184377) {
                break;
            }
        }

        for (int i = -7; i < 7; i++) {
            bytes[1108] = (byte) i;
            if (sha1_32(bytes) == -1275137736) {
                break;
            }
        }

        for (int i = 65; i < 82; i++) {
            bytes[1109] = (byte) i;
            if (sha1_32(bytes) == -410079064) {
                break;
            }
        }

        for (int i = 64; i < 77; i++) {
            bytes[1110] = (byte) i;
            if (sha1_32(bytes) == -1402728315) {
                break;
            }
        }

        for (int i = -128; i < -110; i++) {
            bytes[1111] = (byte) i;
            if (sha1_32(bytes) == 1594845658) {
                break;
            }
        }

        for (int i = 19; i < 41; i++) {
            bytes[1112] = (byte) i;
            if (sha1_32(bytes) == -589684777) {
                break;
            }
        }

        for (int i = -105; i < -84; i++) {
            bytes[1113] = (byte) i;
            if (sha1_32(bytes) == 902944973) {
                break;
            }
        }

        for (int i = -7; i < 3; i++) {
            bytes[1114] = (byte) i;
            if (sha1_32(bytes) == 1672197312) {
                break;
            }
        }

        for (int i = -83; i < -53; i++) {
            bytes[1115] = (byte) i;
            if (sha1_32(bytes) == -1636701050) {
                break;
            }
        }

        for (int i = 53; i < 70; i++) {
            bytes[1116] = (byte) i;
            if (sha1_32(bytes) == 709233331) {
                break;
            }
        }

        for (int i = 57; i < 71; i++) {
            bytes[1117] = (byte) i;
            if (sha1_32(bytes) == -18426335) {
                break;
            }
        }

        for (int i = -37; i < -22; i++) {
            bytes[1118] = (byte) i;
            if (sha1_32(bytes) == -1032931577) {
                break;
            }
        }

        for (int i = -115; i < -98; i++) {
            bytes[1119] = (byte) i;
            if (sha1_32(bytes) == -442998954) {
                break;
            }
        }

        for (int i = 4; i < 20; i++) {
            bytes[1120] = (byte) i;
            if (sha1_32(bytes) == 1320512303) {
                break;
            }
        }

        for (int i = 99; i < 120; i++) {
            bytes[1121] = (byte) i;
            if (sha1_32(bytes) == -75776203) {
                break;
            }
        }

        for (int i = -74; i < -57; i++) {
            bytes[1122] = (byte) i;
            if (sha1_32(bytes) == -110355405) {
                break;
            }
        }

        for (int i = 0; i < 19; i++) {
            bytes[1123] = (byte) i;
            if (sha1_32(bytes) == -1855332690) {
                break;
            }
        }

        for (int i = -50; i < -26; i++) {
            bytes[1124] = (byte) i;
            if (sha1_32(bytes) == -742874235) {
                break;
            }
        }

        for (int i = 85; i < 89; i++) {
            bytes[1125] = (byte) i;
            if (sha1_32(bytes) == 13478371) {
                break;
            }
        }

        for (int i = -90; i < -69; i++) {
            bytes[1126] = (byte) i;
            if (sha1_32(bytes) == -788072725) {
                break;
            }
        }

        for (int i = 79; i < 102; i++) {
            bytes[1127] = (byte) i;
            if (sha1_32(bytes) == 1772712529) {
                break;
            }
        }

        for (int i = -128; i < -113; i++) {
            bytes[1128] = (byte) i;
            if (sha1_32(bytes) == -1147623712) {
                break;
            }
        }

        for (int i = -47; i < -33; i++) {
            bytes[1129] = (byte) i;
            if (sha1_32(bytes) == 1520904060) {
                break;
            }
        }

        // The constant repeats the one matched for byte 1129, reached while this byte was still
        // zero. Zero is inside this range of -5 through 4, after five negative candidates that
        // must not hit those 32 bits first.
        for (int i = -5; i < 5; i++) {
            bytes[1130] = (byte) i;
            if (sha1_32(bytes) == 1520904060) {
                break;
            }
        }

        for (int i = -88; i < -74; i++) {
            bytes[1131] = (byte) i;
            if (sha1_32(bytes) == -1742825023) {
                break;
            }
        }

        for (int i = -41; i < -20; i++) {
            bytes[1132] = (byte) i;
            if (sha1_32(bytes) == -2066485669) {
                break;
            }
        }

        // Same search with a differently named variable. 24 candidates, -37 through -14.
        for (int value = -37; value < -13; value++) {
            bytes[1133] = (byte) value;
            if (sha1_32(bytes) == -811076164) {
                break;
            }
        }

        for (int i = -108; i < -99; i++) {
            bytes[1134] = (byte) i;
            if (sha1_32(bytes) == -948889699) {
                break;
            }
        }

        for (int i = -122; i < -104; i++) {
            bytes[1135] = (byte) i;
            if (sha1_32(bytes) == -766852869) {
                break;
            }
        }

        for (int i = 92; i < 115; i++) {
            bytes[1136] = (byte) i;
            if (sha1_32(bytes) == 2072437353) {
                break;
            }
        }

        for (int i = -124; i < -104; i++) {
            bytes[1137] = (byte) i;
            if (sha1_32(bytes) == 753267882) {
                break;
            }
        }

        for (int i = -55; i < -43; i++) {
            bytes[1138] = (byte) i;
            if (sha1_32(bytes) == 866274782) {
                break;
            }
        }

        for (int i = -109; i < -99; i++) {
            bytes[1139] = (byte) i;
            if (sha1_32(bytes) == -1804245579) {
                break;
            }
        }

        // Same search with a differently named variable. The range -13 through 0 ends at zero, the
        // byte's starting value, so that value is tried last.
        for (int value = -13; value < 1; value++) {
            bytes[1140] = (byte) value;
            if (sha1_32(bytes) == -422493600) {
                break;
            }
        }

        for (int i = 118; i < 128; i++) {
            bytes[1141] = (byte) i;
            if (sha1_32(bytes) == -852861214) {
                break;
            }
        }

        for (int i = 59; i < 67; i++) {
            bytes[1142] = (byte) i;
            if (sha1_32(bytes) == 678620951) {
                break;
            }
        }

        for (int i = 9; i < 28; i++) {
            bytes[1143] = (byte) i;
            if (sha1_32(bytes) == -1163040753) {
                break;
            }
        }

        // Last byte. Every earlier byte is final and nothing is left at zero, so a match here is a
        // hash of exactly the array that gets returned. When this loop breaks, all 1145 bytes are
        // as the constants expect. When it runs to the end without breaking, the returned array
        // differs from the one the constants describe, and nothing reports that.
        for (int i = 62; i < 89; i++) {
            bytes[1144] = (byte) i;
            if (sha1_32(bytes) == -1275729368) {
                break;
            }
        }

        // A new array is allocated per call and not kept, so the caller owns it and may change it
        // without affecting later calls. Each call repeats the whole search, which can run to
        // thousands of hashes over 1145 bytes.
        return bytes;
    }

}
