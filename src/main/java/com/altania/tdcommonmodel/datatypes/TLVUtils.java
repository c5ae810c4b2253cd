/*
 * Parses hex-text TLV data in which each tag is one byte (two hex characters) and each length is
 * encoded in 7-bit groups, and also checks a few raw response byte arrays. Tags with the high bit
 * set are containers whose value is itself parsed as TLV. builderTlvList nests them as child
 * TLVFather objects, builderTlvListCommon flattens parents and children into one list, and
 * builderTlvTransfer records each tag's byte offset and decimal name. Positions inside the parsers
 * count hex characters, so a length in bytes is doubled before slicing, and substring overruns are
 * rethrown as TLVException.
 */
package com.altania.tdcommonmodel.datatypes;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdlogsmodel.TdLogUtil;

public class TLVUtils{

    /**
     * Checks the length argument, not hdata.length, before reading. The two status bytes come from
     * offsets 3 and 4 when byte 2 is zero, otherwise from 4 and 5, and only the four listed pairs
     * return true.
     */
    public static boolean isFileDataBytes(byte[] hdata, int length){
        if(length < 8){
            return false;
        }

        byte SW1SW2byte1 = 0x00;
        byte SW1SW2byte2 = 0x00;
        if(hdata[2] == 0x00){
            SW1SW2byte1 = hdata[3];
            SW1SW2byte2 = hdata[4];
        }else{
            SW1SW2byte1 = hdata[4];
            SW1SW2byte2 = hdata[5];
        }
        if(SW1SW2byte1 == 0x09&&SW1SW2byte2 == 0x04){
            return true;
        }else if(SW1SW2byte1 == 0x0A&&SW1SW2byte2 == 0x05){
            return true;
        }else if(SW1SW2byte1 == 0x28&&SW1SW2byte2 == 0x06){
            return true;
        }else if(SW1SW2byte1 == 0x2C&&SW1SW2byte2 == 0x05){
            return true;
        }
        return false;
    }

    public  TLVFather builderTlvList(String hexData) throws TLVException {
        TLVFather tf = new TLVFather();

        int currPosition = 0;

        try
        {
            while (true){

                // The loop ends only when the position lands exactly on the end; a lone trailing
                // hex character makes the two-character tag substring throw, and that surfaces as
                // TLVException.
                if(currPosition == hexData.length()){
                    break;
                }

                String tag = hexData.substring(currPosition,currPosition + 2);
                currPosition += tag.length();

                LPositon lPositon = getLengthAndPosition(hexData,currPosition);
                int value = lPositon.getValue();
                currPosition = lPositon.getPosition();

                // A zero length adds an empty-valued TLV even for a container tag, so no child
                // TLVFather is created for it.
                if(0 == value){
                    tf.tlvs.add(new TLV(tag,value,""));
                    continue;
                }

                // Example: at position 4 with length 3, the value needs characters 4 to 9, so text
                // shorter than 10 characters fails here with a position-based message.
                if(currPosition + byteToHexLen(value) > hexData.length()) {
                    TdLogUtil.w("TLVUtils", " builderTlvList error tag = " + tag + ", len = " + value + ", origin = " + hexData);
                    throw new TLVException("At the " + currPosition +" in " + hexData.length() + ", The length of the data error.");
                }

                String _hexValue = hexData.substring(currPosition,currPosition + byteToHexLen(value));
                currPosition += _hexValue.length();

                // Container values are parsed recursively into their own TLVFather and kept apart
                // from the leaf TLVs of this level.
                if(checkIsParentType(tag)){
                    tf.tlvfathers.add(builderTlvList(_hexValue));
                }else{
                    tf.tlvs.add(new TLV(tag,value,_hexValue));
                }
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            TdLogUtil.w("TLVUtils", " builderTlvList error = " + e.getMessage());
            throw new TLVException(e.getMessage());
        }

        return tf;
    }

    /**
     * Walks the same way as builderTlvList but puts everything into one flat TLVFather, which is
     * created when tf is null and otherwise appended to.
     */
    public  TLVFather builderTlvListCommon(TLVFather tf,String hexData) throws TLVException {
        int currPosition = 0;
        if(null == tf){
            tf = new TLVFather();
        }

        try
        {
            while (true){

                if(currPosition == hexData.length()){
                    break;
                }

                String tag = hexData.substring(currPosition,currPosition + 2);
                currPosition += tag.length();

                LPositon lPositon = getLengthAndPosition(hexData,currPosition);
                int value = lPositon.getValue();
                currPosition = lPositon.getPosition();

                if(0 == value){
                    tf.tlvs.add(new TLV(tag,value,""));
                    continue;
                }

                if(currPosition + byteToHexLen(value) > hexData.length()) {
                    TdLogUtil.w("TLVUtils", " builderTlvListCommon _hexValue final tag = " + tag + ", len = " + value + ", origin = " + hexData);
                    throw new TLVException("At the " + currPosition +" in " + hexData.length() + ", The length of the data error.");
                }

                String _hexValue = hexData.substring(currPosition,currPosition + byteToHexLen(value));

                currPosition += _hexValue.length();

                // A container is added as a TLV carrying its raw value first, and its children are
                // then appended after it into the same tf, so the list is in depth-first order.
                tf.tlvs.add(new TLV(tag,value,_hexValue));

                if(checkIsParentType(tag)){
                    builderTlvListCommon(tf,_hexValue);
                }
            }

        }
        catch (IndexOutOfBoundsException e)
        {
            TdLogUtil.w("TLVUtils", " builderTlvListCommon error = " + e.getMessage());
            throw new TLVException(e.getMessage());
        }

        return tf;
    }


    public final boolean checkIsParentType(String SW1){
        // Example: "A1" is 161, and 161 >>> 7 is 1, so it is a container; any two-character tag
        // from "80" to "FF" qualifies and "00" to "7F" do not.
        return Integer.parseInt(SW1,16) >>> 7 == 0x01;
    }


    /**
     * Returns null for a null collector, null text or a negative offset. currPositionInit is the
     * hex-character offset of hexData inside the outermost text, so recursive calls can record
     * absolute positions.
     */
    public TLVTransfer builderTlvTransfer(TLVTransfer ttf, String hexData, int currPositionInit) throws TLVException
    {
        if((ttf == null) || (hexData == null)||(currPositionInit < 0)) {
            return null;
        }
        int currPosition = 0;

        try
        {
            while (true)
            {
                if (currPosition == hexData.length())
                {
                    break;
                }
                String tag = hexData.substring(currPosition, currPosition + 2);
                // Halving the absolute hex-character offset gives the tag's byte offset; for
                // example, a tag at character 6 of a value that starts at character 10 is at byte
                // 8.
                int currPositionTemp = (currPositionInit + currPosition) / 2;
                currPosition += tag.length();
                LPositon lPositon = getLengthAndPosition(hexData, currPosition);
                int value = lPositon.getValue();
                currPosition = lPositon.getPosition();
                if (0 == value)
                {
                    String tagName;
                    // The decimal text of the tag starts with '0' only for tag 0, which the strip
                    // turns into an empty name; zero-length entries keep the high bit even for
                    // container tags.
                    tagName = Integer.toString(Integer.parseInt(tag, 16));
                    if ('0' == tagName.charAt(0))
                    {
                        tagName = tagName.substring(1);
                    }
                    ttf.tlvtransfers.add(new TLVTransfer(currPositionTemp,tagName,tagName));
                }
                else
                {
                    // Unlike the other parsers, this one throws without a message when the value
                    // runs past the end.
                    if(currPosition + value * 2 > hexData.length())
                    {
                        throw new TLVException();
                    }
                    String _hexValue = hexData.substring(currPosition, currPosition + value * 2);
                    // This is the absolute hex offset of the value, taken before currPosition
                    // moves past it; the child walk adds its own positions to it.
                    int currPositionInitOffset = currPositionInit + currPosition;
                    currPosition += _hexValue.length();
                    String tagName;
                    if ((Integer.parseInt(tag, 16) >>> 7) == 0x01)
                    {
                        // Container names drop the high bit, so container tag 0xA1 and leaf tag
                        // 0x21 are both named "33".
                        tagName = Integer.toString(Integer.parseInt(tag, 16) & 0x7F);
                        if ('0' == tagName.charAt(0))
                        {
                            tagName = tagName.substring(1);
                        }
                        ttf.tlvtransfers.add(new TLVTransfer(currPositionTemp,tagName,tagName));
                        // Children are appended into the same ttf after their parent entry; the
                        // return value of the recursive call is not used.
                        builderTlvTransfer(ttf,_hexValue,currPositionInitOffset);
                    }
                    else
                    {
                        tagName = Integer.toString(Integer.parseInt(tag, 16));
                        if ('0' == tagName.charAt(0))
                        {
                            tagName = tagName.substring(1);
                        }
                        ttf.tlvtransfers.add(new TLVTransfer(currPositionTemp,tagName,tagName));
                    }
                }
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            throw new TLVException(e.getMessage());
        }
        return ttf;
    }

    /**
     * according to the index and TLV formatted String,get the Length and Position
     *
     * @param item
     *            tlv formatted String
     * @param index
     *            the index of the length field in the string
     * @throws TLVException
     * @return LPositon
     */
    public static LPositon getLengthAndPosition(String item, int index) throws TLVException
    {
        try
        {
            int value = 0;
            // The first length byte is read as two hex characters; if its high bit is clear it is
            // the whole length, so "1F" is 31.
            int L = Integer.parseInt(item.substring(index, index + 2), 16);
            index += 2;

            int index_length = 0;

            int length3 = 0;
            int length2 = 0;
            // Each byte with the high bit set is a continuation: its low 7 bits are kept and the
            // next byte is read. A fifth consecutive continuation byte throws.
            while ((L >>> 7 & 1) == 1)
            {
                if (index_length >= 4)
                {
                    throw new TLVException();
                }
                switch (index_length) {
                    case 0: // the first one
                        length3 = L & 0x7F;
                        break;
                    case 1: // the second one
                        length2 = L & 0x7F;
                        break;
                }

                L = Integer.parseInt(item.substring(index, index + 2), 16);
                index++;
                index++;
                index_length++;
            }

            // One continuation byte is weighted by 128, and two are weighted by 16384 and 128. For
            // example, "8102" gives 1*128 + 2 = 130, and "818203" gives 1*16384 + 2*128 + 3 =
            // 16643.
            if (2 == index_length) {
                value += length3 * 128 * 128;

                value += length2 * 128;
            } else if (1 == index_length) {
                value += length3 * 128;
            }
            value += L;

            // The position returned is the hex index just after the last length byte, which is
            // where the value starts.
            LPositon lPositon = new LPositon(value,index);

            return lPositon;
        }
        catch (IndexOutOfBoundsException e)
        {
            // Text that ends inside the length field comes out as a TLVException with no message.
            throw new TLVException();
        }
    }

    /**
     * Result pair of getLengthAndPosition: value is the decoded length in bytes, and position is a
     * hex-character index into the parsed text.
     */
    public static class LPositon{
        public int value;
        public int position;

        public LPositon(int v , int p){
            this.value = v;
            this.position = p;
        }

        public int getValue(){
            return value;
        }

        public int getPosition(){
            return position;
        }
    }

    public final int byteToHexLen(int len){
        return len * 2;
    }

    public static boolean isTimeOut(byte[] data){
        boolean isTimeOut = false;
        // This check applies only when byte 2 is 0x7F. The hex text from character 8 (byte 4) to
        // the end is read as one hex number and compared with 100009. Text too long for an int, or
        // empty after byte 3, throws NumberFormatException, which is logged and leaves the result
        // false.
        if(0x7F == data[2]){
            String iccAppFci = HEXUtils.byteToHex(data);
            try{
                if(iccAppFci.length() >= 8 && 100009 == Integer.parseInt(iccAppFci.substring(8, iccAppFci.length()),16)){
                    isTimeOut = true;
                }
            }catch(NumberFormatException e){
                TdLogUtil.e("TLVUtils","isTimeOut exception");
            }
        }
        return isTimeOut;
    }

    public static int getErrorCodeFromData(byte[] data){
        // 100000 is returned whenever no code can be read: fewer than 8 bytes, byte 2 not 0x7F, no
        // suitable 7F04, or unparseable digits.
        int errorCode = 100000;
        if(data.length < 8){
            return errorCode;
        }

        String iccAppFci = "";
        if(0x7F == data[2]){
            iccAppFci = HEXUtils.byteToHex(data);
            if(iccAppFci.contains("7F04")){
                // The last 7F04 in the hex text that is followed by 4 more bytes wins. The code
                // is those next 4 bytes (8 hex characters).
                int sP = iccAppFci.lastIndexOf("7F04", iccAppFci.length() - 12);
                if(sP >= 0){
                    // Skips the four characters of "7F04"; for example, text ending in
                    // "7F0400000123" gives 0x123 = 291. Eight digits starting with 8 or higher
                    // exceed the int range, so parsing fails and the default is kept.
                    sP += 4;
                    int eP = sP + 8;
                    try {
                        errorCode = Integer.parseInt(iccAppFci.substring(sP, eP),16);
                    }catch(NumberFormatException e){
                        errorCode = 100000;
                        TdLogUtil.e("TLVUtils","getErrorCodeFromData " + iccAppFci + " exception : " + e.getMessage());
                    }
                }
            }
        }
        return errorCode;
    }
}
