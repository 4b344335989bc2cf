/*
 * Declares an empty holder type with no fields or methods.
 */
package cn.zalvetro.android.company.moudel.message.holder;

public class Message_ItemHolder
{
}
