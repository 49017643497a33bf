/*
 * Fills a RecyclerView with a fixed set of remote wallpaper images, shuffled once for each adapter
 * instance, and lets the user mark each image as a favourite or open it on its own screen. The
 * constructor copies and shuffles the built-in URL array. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills it: it loads the image at the shuffled index through Glide,
 * colours the heart icon from the caller's favourites list, and sets up two click handlers. A
 * heart tap changes that same favourites list in place and then reports the URL and its new state
 * to the DesignClickListener. A tap on the row starts Wallpaper_ShareFavouriteMehndiActivity with
 * that row's URL and position.
 */
package com.midelio.puppy.dog.wallpaper.theme.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelio.puppy.dog.wallpaper.theme.R;
import com.midelio.puppy.dog.wallpaper.theme.Wallpaper_ShareFavouriteMehndiActivity;
import com.midelio.puppy.dog.wallpaper.theme.listener.DesignClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The adapter's data is the imageUrls array alone, whose order is fixed once the constructor
 * returns. Row count, image choice and the position sent to the detail screen all come from that
 * one array, so any change to it must keep those three in step.
 */
public class Wallpaper_ArmAdapter extends RecyclerView.Adapter<Wallpaper_CategoryAdapterViewHolder> {
    /**
     * Used both to build the Intent for the detail screen and to start it, so it must be a Context
     * that is able to launch an Activity.
     */
    private Context context;
    /**
     * Rebuilt on every row tap and overwritten by the next one, so it only ever holds the most
     * recent launch request; nothing in this class reads it back after startActivity.
     */
    private Intent intent;
    /**
     * Held by reference, not copied: add and remove in the heart handler change the caller's own
     * list, so the caller sees every toggle without any extra call. It is never null-checked here,
     * so the caller must pass a non-null list. Entries are compared by String equals against the
     * URLs in imageUrls.
     */
    private List<String> favrtList;
    /**
     * Told of every heart toggle through favouriteClick(url, isNowFavourite). It is called after
     * favrtList has already been changed, and it is never null-checked, so a null listener would
     * fail on the first tap.
     */
    private DesignClickListener designClickListener;
    /**
     * Built-in list of the image URLs the adapter shows, 528 entries in declared order. The
     * constructor replaces this reference with a shuffled copy, so after construction an index
     * into it no longer matches the order written here. Its length is the item count, and an
     * entry's index is the adapter position.
     */
    private String[] imageUrls = {
            "http://wallpapers.example/pink/p1.jpg",
            "http://wallpapers.example/pink/p2.jpg",
            "http://wallpapers.example/pink/p3.jpg",
            "http://wallpapers.example/pink/p4.jpg",
            "http://wallpapers.example/pink/p5.jpg",
            "http://wallpapers.example/pink/p6.jpg",
            "http://wallpapers.example/pink/p7.jpg",
            "http://wallpapers.example/pink/p8.jpg",
            "http://wallpapers.example/pink/p9.jpg",
            "http://wallpapers.example/pink/p10.jpg",
            "http://wallpapers.example/pink/p11.jpg",
            "http://wallpapers.example/pink/p12.jpg",
            "http://wallpapers.example/pink/p13.jpg",
            "http://wallpapers.example/pink/p14.jpg",
            "http://wallpapers.example/pink/p15.jpg",
            "http://wallpapers.example/pink/p16.jpg",
            "http://wallpapers.example/pink/p17.jpg",
            "http://wallpapers.example/pink/p18.jpg",
            "http://wallpapers.example/pink/p19.jpg",
            "http://wallpapers.example/pink/p20.jpg",
            "http://wallpapers.example/pink/p21.jpg",
            "http://wallpapers.example/pink/p22.jpg",
            "http://wallpapers.example/pink/p23.jpg",
            "http://wallpapers.example/pink/p24.jpg",
            "http://wallpapers.example/pink/p25.jpg",
            "http://wallpapers.example/pink/p26.jpg",
            "http://wallpapers.example/pink/p27.jpg",
            "http://wallpapers.example/pink/p28.jpg",
            "http://wallpapers.example/pink/p29.jpg",
            "http://wallpapers.example/pink/p30.jpg",
            "http://wallpapers.example/pink/p31.jpg",
            "http://wallpapers.example/pink/p32.jpg",
            "http://wallpapers.example/pink/p33.jpg",
            "http://wallpapers.example/pink/p34.jpg",
            "http://wallpapers.example/pink/p35.jpg",
            "http://wallpapers.example/pink/p36.jpg",
            "http://wallpapers.example/pink/p37.jpg",
            "http://wallpapers.example/pink/p38.jpg",
            "http://wallpapers.example/pink/p39.jpg",
            "http://wallpapers.example/pink/p40.jpg",
            "http://wallpapers.example/pink/p41.jpg",
            "http://wallpapers.example/pink/p42.jpg",
            "http://wallpapers.example/pink/p43.jpg",
            "http://wallpapers.example/pink/p44.jpg",
            "http://wallpapers.example/pink/p45.jpg",
            "http://wallpapers.example/pink/p46.jpg",
            "http://wallpapers.example/pink/p47.jpg",
            "http://wallpapers.example/pink/p48.jpg",
            "http://wallpapers.example/pink/p49.jpg",
            "http://wallpapers.example/pink/p50.jpg",
            "http://wallpapers.example/pink/p51.jpg",
            "http://wallpapers.example/pink/p52.jpg",
            "http://wallpapers.example/pink/p53.jpg",
            "http://wallpapers.example/pink/p54.jpg",
            "http://wallpapers.example/pink/p55.jpg",
            "http://wallpapers.example/pink/p56.jpg",
            "http://wallpapers.example/pink/p57.jpg",
            "http://wallpapers.example/pink/p58.jpg",
            "http://wallpapers.example/pink/p59.jpg",
            "http://wallpapers.example/pink/p60.jpg",
            "http://wallpapers.example/pink/p61.jpg",
            "http://wallpapers.example/pink/p62.jpg",
            "http://wallpapers.example/pink/p63.jpg",
            "http://wallpapers.example/pink/p64.jpg",
            "http://wallpapers.example/pink/p65.jpg",
            "http://wallpapers.example/pink/p66.jpg",
            "http://wallpapers.example/pink/p67.jpg",
            "http://wallpapers.example/pink/p68.jpg",
            "http://wallpapers.example/pink/p69.jpg",
            "http://wallpapers.example/pink/p70.jpg",
            "http://wallpapers.example/pink/p71.jpg",
            "http://wallpapers.example/pink/p72.jpg",
            "http://wallpapers.example/pink/p73.jpg",
            "http://wallpapers.example/pink/p74.jpg",
            "http://wallpapers.example/pink/p75.jpg",
            "http://wallpapers.example/pink/p76.jpg",
            "http://wallpapers.example/pink/p77.jpg",
            "http://wallpapers.example/pink/p78.jpg",
            "http://wallpapers.example/pink/p79.jpg",
            "http://wallpapers.example/pink/p80.jpg",
            "http://wallpapers.example/pink/p81.jpg",
            "http://wallpapers.example/pink/p82.jpg",
            "http://wallpapers.example/pink/p83.jpg",
            "http://wallpapers.example/pink/p84.jpg",
            "http://wallpapers.example/pink/p85.jpg",
            "http://wallpapers.example/pink/p86.jpg",
            "http://wallpapers.example/pink/p87.jpg",
            "http://wallpapers.example/pink/p88.jpg",
            "http://wallpapers.example/pink/p89.jpg",
            "http://wallpapers.example/pink/p90.jpg",
            "http://wallpapers.example/pink/p91.jpg",
            "http://wallpapers.example/pink/p92.jpg",
            "http://wallpapers.example/pink/p93.jpg",
            "http://wallpapers.example/pink/p94.jpg",
            "http://wallpapers.example/pink/p95.jpg",
            "http://wallpapers.example/pink/p96.jpg",
            "http://wallpapers.example/pink/p97.jpg",
            "http://wallpapers.example/pink/p98.jpg",
            "http://wallpapers.example/pink/p99.jpg",
            "http://wallpapers.example/pink/p100.jpg",
            "http://wallpapers.example/pink/p101.jpg",
            "http://wallpapers.example/pink/p102.jpg",
            "http://wallpapers.example/pink/p103.jpg",
            "http://wallpapers.example/pink/p104.jpg",
            "http://wallpapers.example/pink/p105.jpg",
            "http://wallpapers.example/pink/p106.jpg",
            "http://wallpapers.example/pink/p107.jpg",
            "http://wallpapers.example/pink/p108.jpg",
            "http://wallpapers.example/pink/p109.jpg",
            "http://wallpapers.example/pink/p110.jpg",
            "http://wallpapers.example/pink/p111.jpg",
            "http://wallpapers.example/pink/p112.jpg",
            "http://wallpapers.example/pink/p113.jpg",
            "http://wallpapers.example/pink/p114.jpg",
            "http://wallpapers.example/pink/p115.jpg",
            "http://wallpapers.example/pink/p116.jpg",
            "http://wallpapers.example/pink/p117.jpg",
            "http://wallpapers.example/pink/p118.jpg",
            "http://wallpapers.example/pink/p119.jpg",
            "http://wallpapers.example/pink/p120.jpg",
            "http://wallpapers.example/pink/p121.jpg",
            "http://wallpapers.example/pink/p122.jpg",
            "http://wallpapers.example/pink/p123.jpg",
            "http://wallpapers.example/pink/p124.jpg",
            "http://wallpapers.example/pink/p125.jpg",
            "http://wallpapers.example/pink/p126.jpg",
            "http://wallpapers.example/pink/p127.jpg",
            "http://wallpapers.example/pink/p128.jpg",
            "http://wallpapers.example/pink/p129.jpg",
            "http://wallpapers.example/pink/p130.jpg",
            "http://wallpapers.example/pink/p131.jpg",
            "http://wallpapers.example/pink/p132.jpg",
            "http://wallpapers.example/pink/p133.jpg",
            "http://wallpapers.example/pink/p134.jpg",
            "http://wallpapers.example/pink/p135.jpg",
            "http://wallpapers.example/pink/p136.jpg",
            "http://wallpapers.example/pink/p137.jpg",
            "http://wallpapers.example/pink/p138.jpg",
            "http://wallpapers.example/pink/p139.jpg",
            "http://wallpapers.example/pink/p140.jpg",
            "http://wallpapers.example/pink/p141.jpg",
            "http://wallpapers.example/pink/p142.jpg",
            "http://wallpapers.example/pink/p143.jpg",
            "http://wallpapers.example/pink/p144.jpg",
            "http://wallpapers.example/pink/p145.jpg",
            "http://wallpapers.example/pink/p146.jpg",
            "http://wallpapers.example/pink/p147.jpg",
            "http://wallpapers.example/pink/p148.jpg",
            "http://wallpapers.example/pink/p149.jpg",
            "http://wallpapers.example/pink/p150.jpg",
            "http://wallpapers.example/pink/p151.jpg",
            "http://wallpapers.example/pink/p152.jpg",
            "http://wallpapers.example/pink/p153.jpg",
            "http://wallpapers.example/pink/p154.jpg",
            "http://wallpapers.example/pink/p155.jpg",
            "http://wallpapers.example/pink/p156.jpg",
            "http://wallpapers.example/pink/p157.jpg",
            "http://wallpapers.example/pink/p158.jpg",
            "http://wallpapers.example/pink/p159.jpg",
            "http://wallpapers.example/pink/p160.jpg",
            "http://wallpapers.example/pink/p161.jpg",
            "http://wallpapers.example/pink/p162.jpg",
            "http://wallpapers.example/pink/p163.jpg",
            "http://wallpapers.example/pink/p164.jpg",
            "http://wallpapers.example/pink/p165.jpg",
            "http://wallpapers.example/pink/p166.jpg",
            "http://wallpapers.example/pink/p167.jpg",
            "http://wallpapers.example/pink/p168.jpg",
            "http://wallpapers.example/pink/p169.jpg",
            "http://wallpapers.example/pink/p170.jpg",
            "http://wallpapers.example/pink/p171.jpg",
            "http://wallpapers.example/pink/p172.jpg",
            "http://wallpapers.example/pink/p173.jpg",
            "http://wallpapers.example/pink/p174.jpg",
            "http://wallpapers.example/pink/p175.jpg",
            "http://wallpapers.example/pink/p176.jpg",
            "http://wallpapers.example/pink/p177.jpg",
            "http://wallpapers.example/pink/p178.jpg",
            "http://wallpapers.example/pink/p179.jpg",
            "http://wallpapers.example/pink/p180.jpg",
            "http://wallpapers.example/pink/p181.jpg",
            "http://wallpapers.example/pink/p182.jpg",
            "http://wallpapers.example/pink/p183.jpg",
            "http://wallpapers.example/pink/p184.jpg",
            "http://wallpapers.example/pink/p185.jpg",
            "http://wallpapers.example/pink/p186.jpg",
            "http://wallpapers.example/pink/p187.jpg",
            "http://wallpapers.example/pink/p188.jpg",
            "http://wallpapers.example/pink/p189.jpg",
            "http://wallpapers.example/pink/p190.jpg",
            "http://wallpapers.example/pink/p191.jpg",
            "http://wallpapers.example/pink/p192.jpg",
            "http://wallpapers.example/pink/p193.jpg",
            "http://wallpapers.example/pink/p194.jpg",
            "http://wallpapers.example/pink/p195.jpg",
            "http://wallpapers.example/pink/p196.jpg",
            "http://wallpapers.example/pink/p197.jpg",
            "http://wallpapers.example/pink/p198.jpg",
            "http://wallpapers.example/pink/p199.jpg",
            "http://wallpapers.example/pink/p200.jpg",
            "http://wallpapers.example/pink/p201.jpg",
            "http://wallpapers.example/pink/p202.jpg",
            "http://wallpapers.example/pink/p203.jpg",
            "http://wallpapers.example/pink/p204.jpg",
            "http://wallpapers.example/pink/p205.jpg",
            "http://wallpapers.example/pink/p206.jpg",
            "http://wallpapers.example/pink/p207.jpg",
            "http://wallpapers.example/pink/p208.jpg",
            "http://wallpapers.example/pink/p209.jpg",
            "http://wallpapers.example/pink/p210.jpg",
            "http://wallpapers.example/pink/p211.jpg",
            "http://wallpapers.example/pink/p212.jpg",
            "http://wallpapers.example/pink/p213.jpg",
            "http://wallpapers.example/pink/p214.jpg",
            "http://wallpapers.example/pink/p215.jpg",
            "http://wallpapers.example/pink/p216.jpg",
            "http://wallpapers.example/pink/p217.jpg",
            "http://wallpapers.example/pink/p218.jpg",
            "http://wallpapers.example/pink/p219.jpg",
            "http://wallpapers.example/pink/p220.jpg",
            "http://wallpapers.example/pink/p221.jpg",
            "http://wallpapers.example/pink/p222.jpg",
            "http://wallpapers.example/pink/p223.jpg",
            "http://wallpapers.example/pink/p224.jpg",
            "http://wallpapers.example/pink/p225.jpg",
            "http://wallpapers.example/pink/p226.jpg",
            "http://wallpapers.example/pink/p227.jpg",
            "http://wallpapers.example/pink/p228.jpg",
            "http://wallpapers.example/pink/p229.jpg",
            "http://wallpapers.example/pink/p230.jpg",
            "http://wallpapers.example/pink/p231.jpg",
            "http://wallpapers.example/pink/p232.jpg",
            "http://wallpapers.example/pink/p233.jpg",
            "http://wallpapers.example/pink/p234.jpg",
            "http://wallpapers.example/pink/p235.jpg",
            "http://wallpapers.example/pink/p236.jpg",
            "http://wallpapers.example/pink/p237.jpg",
            "http://wallpapers.example/pink/p238.jpg",
            "http://wallpapers.example/pink/p239.jpg",
            "http://wallpapers.example/pink/p240.jpg",
            "http://wallpapers.example/pink/p241.jpg",
            "http://wallpapers.example/pink/p242.jpg",
            "http://wallpapers.example/pink/p243.jpg",
            "http://wallpapers.example/pink/p244.jpg",
            "http://wallpapers.example/pink/p245.jpg",
            "http://wallpapers.example/pink/p246.jpg",
            "http://wallpapers.example/pink/p247.jpg",
            "http://wallpapers.example/pink/p248.jpg",
            "http://wallpapers.example/pink/p249.jpg",
            "http://wallpapers.example/pink/p250.jpg",
            "http://wallpapers.example/pink/p251.jpg",
            "http://wallpapers.example/pink/p252.jpg",
            "http://wallpapers.example/pink/p253.jpg",
            "http://wallpapers.example/pink/p254.jpg",
            "http://wallpapers.example/pink/p255.jpg",
            "http://wallpapers.example/pink/p256.jpg",
            "http://wallpapers.example/pink/p257.jpg",
            "http://wallpapers.example/pink/p258.jpg",
            "http://wallpapers.example/pink/p259.jpg",
            "http://wallpapers.example/pink/p260.jpg",
            "http://wallpapers.example/pink/p261.jpg",
            "http://wallpapers.example/pink/p262.jpg",
            "http://wallpapers.example/pink/p263.jpg",
            "http://wallpapers.example/pink/p264.jpg",
            "http://wallpapers.example/pink/p265.jpg",
            "http://wallpapers.example/pink/p266.jpg",
            "http://wallpapers.example/pink/p267.jpg",
            "http://wallpapers.example/pink/p268.jpg",
            "http://wallpapers.example/pink/p269.jpg",
            "http://wallpapers.example/pink/p270.jpg",
            "http://wallpapers.example/pink/p271.jpg",
            "http://wallpapers.example/pink/p272.jpg",
            "http://wallpapers.example/pink/p273.jpg",
            "http://wallpapers.example/pink/p274.jpg",
            "http://wallpapers.example/pink/p275.jpg",
            "http://wallpapers.example/pink/p276.jpg",
            "http://wallpapers.example/pink/p277.jpg",
            "http://wallpapers.example/pink/p278.jpg",
            "http://wallpapers.example/pink/p279.jpg",
            "http://wallpapers.example/pink/p280.jpg",
            "http://wallpapers.example/pink/p281.jpg",
            "http://wallpapers.example/pink/p282.jpg",
            "http://wallpapers.example/pink/p283.jpg",
            "http://wallpapers.example/pink/p284.jpg",
            "http://wallpapers.example/pink/p285.jpg",
            "http://wallpapers.example/pink/p286.jpg",
            "http://wallpapers.example/pink/p287.jpg",
            "http://wallpapers.example/pink/p288.jpg",
            "http://wallpapers.example/pink/p289.jpg",
            "http://wallpapers.example/pink/p290.jpg",
            "http://wallpapers.example/pink/p291.jpg",
            "http://wallpapers.example/pink/p292.jpg",
            "http://wallpapers.example/pink/p293.jpg",
            "http://wallpapers.example/pink/p294.jpg",
            "http://wallpapers.example/pink/p295.jpg",
            "http://wallpapers.example/pink/p296.jpg",
            "http://wallpapers.example/pink/p297.jpg",
            "http://wallpapers.example/pink/p298.jpg",
            "http://wallpapers.example/pink/p299.jpg",
            "http://wallpapers.example/pink/p300.jpg",
            "http://wallpapers.example/pink/p301.jpg",
            "http://wallpapers.example/pink/p302.jpg",
            "http://wallpapers.example/pink/p303.jpg",
            "http://wallpapers.example/pink/p304.jpg",
            "http://wallpapers.example/pink/p305.jpg",
            "http://wallpapers.example/pink/p306.jpg",
            "http://wallpapers.example/pink/p307.jpg",
            "http://wallpapers.example/pink/p308.jpg",
            "http://wallpapers.example/pink/p309.jpg",
            "http://wallpapers.example/pink/p310.jpg",
            "http://wallpapers.example/pink/p311.jpg",
            "http://wallpapers.example/pink/p312.jpg",
            "http://wallpapers.example/pink/p313.jpg",
            "http://wallpapers.example/pink/p314.jpg",
            "http://wallpapers.example/pink/p315.jpg",
            "http://wallpapers.example/pink/p316.jpg",
            "http://wallpapers.example/pink/p317.jpg",
            "http://wallpapers.example/pink/p318.jpg",
            "http://wallpapers.example/pink/p319.jpg",
            "http://wallpapers.example/pink/p320.jpg",
            "http://wallpapers.example/pink/p321.jpg",
            "http://wallpapers.example/pink/p322.jpg",
            "http://wallpapers.example/pink/p323.jpg",
            "http://wallpapers.example/pink/p324.jpg",
            "http://wallpapers.example/pink/p325.jpg",
            "http://wallpapers.example/pink/p326.jpg",
            "http://wallpapers.example/pink/p327.jpg",
            "http://wallpapers.example/pink/p328.jpg",
            "http://wallpapers.example/pink/p329.jpg",
            "http://wallpapers.example/pink/p330.jpg",
            "http://wallpapers.example/pink/p331.jpg",
            "http://wallpapers.example/pink/p332.jpg",
            "http://wallpapers.example/pink/p333.jpg",
            "http://wallpapers.example/pink/p334.jpg",
            "http://wallpapers.example/pink/p335.jpg",
            "http://wallpapers.example/pink/p336.jpg",
            "http://wallpapers.example/pink/p337.jpg",
            "http://wallpapers.example/pink/p338.jpg",
            "http://wallpapers.example/pink/p339.jpg",
            "http://wallpapers.example/pink/p340.jpg",
            "http://wallpapers.example/pink/p341.jpg",
            "http://wallpapers.example/pink/p342.jpg",
            "http://wallpapers.example/pink/p343.jpg",
            "http://wallpapers.example/pink/p344.jpg",
            "http://wallpapers.example/pink/p345.jpg",
            "http://wallpapers.example/pink/p346.jpg",
            "http://wallpapers.example/pink/p347.jpg",
            "http://wallpapers.example/pink/p348.jpg",
            "http://wallpapers.example/pink/p349.jpg",
            "http://wallpapers.example/pink/p350.jpg",
            "http://wallpapers.example/pink/p351.jpg",
            "http://wallpapers.example/pink/p352.jpg",
            "http://wallpapers.example/pink/p353.jpg",
            "http://wallpapers.example/pink/p354.jpg",
            "http://wallpapers.example/pink/p355.jpg",
            "http://wallpapers.example/pink/p356.jpg",
            "http://wallpapers.example/pink/p357.jpg",
            "http://wallpapers.example/pink/p358.jpg",
            "http://wallpapers.example/pink/p359.jpg",
            "http://wallpapers.example/pink/p360.jpg",
            "http://wallpapers.example/pink/p361.jpg",
            "http://wallpapers.example/pink/p362.jpg",
            "http://wallpapers.example/pink/p363.jpg",
            "http://wallpapers.example/pink/p364.jpg",
            "http://wallpapers.example/pink/p365.jpg",
            "http://wallpapers.example/pink/p366.jpg",
            "http://wallpapers.example/pink/p367.jpg",
            "http://wallpapers.example/pink/p368.jpg",
            "http://wallpapers.example/pink/p369.jpg",
            "http://wallpapers.example/pink/p370.jpg",
            "http://wallpapers.example/pink/p371.jpg",
            "http://wallpapers.example/pink/p372.jpg",
            "http://wallpapers.example/pink/p373.jpg",
            "http://wallpapers.example/pink/p374.jpg",
            "http://wallpapers.example/pink/p375.jpg",
            "http://wallpapers.example/pink/p376.jpg",
            "http://wallpapers.example/pink/p377.jpg",
            "http://wallpapers.example/pink/p378.jpg",
            "http://wallpapers.example/pink/p379.jpg",
            "http://wallpapers.example/pink/p380.jpg",
            "http://wallpapers.example/pink/p381.jpg",
            "http://wallpapers.example/pink/p382.jpg",
            "http://wallpapers.example/pink/p383.jpg",
            "http://wallpapers.example/pink/p384.jpg",
            "http://wallpapers.example/pink/p385.jpg",
            "http://wallpapers.example/pink/p386.jpg",
            "http://wallpapers.example/pink/p387.jpg",
            "http://wallpapers.example/pink/p388.jpg",
            "http://wallpapers.example/pink/p389.jpg",
            "http://wallpapers.example/pink/p390.jpg",
            "http://wallpapers.example/pink/p391.jpg",
            "http://wallpapers.example/pink/p392.jpg",
            "http://wallpapers.example/pink/p393.jpg",
            "http://wallpapers.example/pink/p394.jpg",
            "http://wallpapers.example/pink/p395.jpg",
            "http://wallpapers.example/pink/p396.jpg",
            "http://wallpapers.example/pink/p397.jpg",
            "http://wallpapers.example/pink/p398.jpg",
            "http://wallpapers.example/pink/p399.jpg",
            "http://wallpapers.example/pink/p400.jpg",
            "http://wallpapers.example/pink/p401.jpg",
            "http://wallpapers.example/pink/p402.jpg",
            "http://wallpapers.example/pink/p403.jpg",
            "http://wallpapers.example/pink/p404.jpg",
            "http://wallpapers.example/pink/p405.jpg",
            "http://wallpapers.example/pink/p406.jpg",
            "http://wallpapers.example/pink/p407.jpg",
            "http://wallpapers.example/pink/p408.jpg",
            "http://wallpapers.example/pink/p409.jpg",
            "http://wallpapers.example/pink/p410.jpg",
            "http://wallpapers.example/pink/p411.jpg",
            "http://wallpapers.example/pink/p412.jpg",
            "http://wallpapers.example/pink/p413.jpg",
            "http://wallpapers.example/pink/p414.jpg",
            "http://wallpapers.example/pink/p415.jpg",
            "http://wallpapers.example/pink/p416.jpg",
            "http://wallpapers.example/pink/p417.jpg",
            "http://wallpapers.example/pink/p418.jpg",
            "http://wallpapers.example/pink/p419.jpg",
            "http://wallpapers.example/pink/p420.jpg",
            "http://wallpapers.example/pink/p421.jpg",
            "http://wallpapers.example/pink/p422.jpg",
            "http://wallpapers.example/pink/p423.jpg",
            "http://wallpapers.example/pink/p424.jpg",
            "http://wallpapers.example/pink/p425.jpg",
            "http://wallpapers.example/pink/p426.jpg",
            "http://wallpapers.example/pink/p427.jpg",
            "http://wallpapers.example/pink/p428.jpg",
            "http://wallpapers.example/pink/p429.jpg",
            "http://wallpapers.example/pink/p430.jpg",
            "http://wallpapers.example/pink/p431.jpg",
            "http://wallpapers.example/pink/p432.jpg",
            "http://wallpapers.example/pink/p433.jpg",
            "http://wallpapers.example/pink/p434.jpg",
            "http://wallpapers.example/pink/p435.jpg",
            "http://wallpapers.example/pink/p436.jpg",
            "http://wallpapers.example/pink/p437.jpg",
            "http://wallpapers.example/pink/p438.jpg",
            "http://wallpapers.example/pink/p439.jpg",
            "http://wallpapers.example/pink/p440.jpg",
            "http://wallpapers.example/pink/p441.jpg",
            "http://wallpapers.example/pink/p442.jpg",
            "http://wallpapers.example/pink/p443.jpg",
            "http://wallpapers.example/pink/p444.jpg",
            "http://wallpapers.example/pink/p445.jpg",
            "http://wallpapers.example/pink/p446.jpg",
            "http://wallpapers.example/pink/p447.jpg",
            "http://wallpapers.example/pink/p448.jpg",
            "http://wallpapers.example/pink/p449.jpg",
            "http://wallpapers.example/pink/p450.jpg",
            "http://wallpapers.example/pink/p451.jpg",
            "http://wallpapers.example/pink/p452.jpg",
            "http://wallpapers.example/pink/p453.jpg",
            "http://wallpapers.example/pink/p454.jpg",
            "http://wallpapers.example/pink/p455.jpg",
            "http://wallpapers.example/pink/p456.jpg",
            "http://wallpapers.example/pink/p457.jpg",
            "http://wallpapers.example/pink/p458.jpg",
            "http://wallpapers.example/pink/p459.jpg",
            "http://wallpapers.example/pink/p460.jpg",
            "http://wallpapers.example/pink/p461.jpg",
            "http://wallpapers.example/pink/p462.jpg",
            "http://wallpapers.example/pink/p463.jpg",
            "http://wallpapers.example/pink/p464.jpg",
            "http://wallpapers.example/pink/p465.jpg",
            "http://wallpapers.example/pink/p466.jpg",
            "http://wallpapers.example/pink/p467.jpg",
            "http://wallpapers.example/pink/p468.jpg",
            "http://wallpapers.example/pink/p469.jpg",
            "http://wallpapers.example/pink/p470.jpg",
            "http://wallpapers.example/pink/p471.jpg",
            "http://wallpapers.example/pink/p472.jpg",
            "http://wallpapers.example/pink/p473.jpg",
            "http://wallpapers.example/pink/p474.jpg",
            "http://wallpapers.example/pink/p475.jpg",
            "http://wallpapers.example/pink/p476.jpg",
            "http://wallpapers.example/pink/p477.jpg",
            "http://wallpapers.example/pink/p478.jpg",
            "http://wallpapers.example/pink/p479.jpg",
            "http://wallpapers.example/pink/p480.jpg",
            "http://wallpapers.example/pink/p481.jpg",
            "http://wallpapers.example/pink/p482.jpg",
            "http://wallpapers.example/pink/p483.jpg",
            "http://wallpapers.example/pink/p484.jpg",
            "http://wallpapers.example/pink/p485.jpg",
            "http://wallpapers.example/pink/p486.jpg",
            "http://wallpapers.example/pink/p487.jpg",
            "http://wallpapers.example/pink/p488.jpg",
            "http://wallpapers.example/pink/p489.jpg",
            "http://wallpapers.example/pink/p490.jpg",
            "http://wallpapers.example/pink/p491.jpg",
            "http://wallpapers.example/pink/p492.jpg",
            "http://wallpapers.example/pink/p493.jpg",
            "http://wallpapers.example/pink/p494.jpg",
            "http://wallpapers.example/pink/p495.jpg",
            "http://wallpapers.example/pink/p496.jpg",
            "http://wallpapers.example/pink/p497.jpg",
            "http://wallpapers.example/pink/p498.jpg",
            "http://wallpapers.example/pink/p499.jpg",
            "http://wallpapers.example/pink/p500.jpg",
            "http://wallpapers.example/pink/p501.jpg",
            "http://wallpapers.example/pink/p502.jpg",
            "http://wallpapers.example/pink/p503.jpg",
            "http://wallpapers.example/pink/p504.jpg",
            "http://wallpapers.example/pink/p505.jpg",
            "http://wallpapers.example/pink/p506.jpg",
            "http://wallpapers.example/pink/p507.jpg",
            "http://wallpapers.example/pink/p508.jpg",
            "http://wallpapers.example/pink/p509.jpg",
            "http://wallpapers.example/pink/p510.jpg",
            "http://wallpapers.example/pink/p511.jpg",
            "http://wallpapers.example/pink/p512.jpg",
            "http://wallpapers.example/pink/p513.jpg",
            "http://wallpapers.example/pink/p514.jpg",
            "http://wallpapers.example/pink/p515.jpg",
            "http://wallpapers.example/pink/p516.jpg",
            "http://wallpapers.example/pink/p517.jpg",
            "http://wallpapers.example/pink/p518.jpg",
            "http://wallpapers.example/pink/p519.jpg",
            "http://wallpapers.example/pink/p520.jpg",
            "http://wallpapers.example/pink/p521.jpg",
            "http://wallpapers.example/pink/p522.jpg",
            "http://wallpapers.example/pink/p523.jpg",
            "http://wallpapers.example/pink/p524.jpg",
            "http://wallpapers.example/pink/p525.jpg",
            "http://wallpapers.example/pink/p526.jpg",
            "http://wallpapers.example/pink/p527.jpg",
            "http://wallpapers.example/pink/p528.jpg"
    };

    /**
     * Keeps the three arguments and then reorders imageUrls at random. Each new adapter therefore
     * shows the same set of images in a new order, while one adapter keeps one order for its whole
     * life, which keeps positions stable between binds.
     */
    public Wallpaper_ArmAdapter(Context context, List<String> favrtList, DesignClickListener designClickListener) {
        this.context = context;
        this.favrtList = favrtList;
        this.designClickListener = designClickListener;
        // Arrays.asList gives a fixed-size view backed by the array, so the entries are copied
        // into an ArrayList first and the shuffle then works on a separate mutable list.
        List<String> list = new ArrayList<>(Arrays.asList(imageUrls));
        // Uses Collections' default random source, so the order is not repeatable between runs.
        // With 528 entries, position 0 may end up holding any one of them.
        Collections.shuffle(list);
        // Writes the shuffled order back as a new array of the same length, so getItemCount is
        // unchanged and every position from 0 to 527 still maps to one URL.
        imageUrls = list.toArray(new String[0]);
    }

    /**
     * Called by RecyclerView only when it needs a new row view; recycled rows skip this step and
     * go straight to onBindViewHolder, so no per-item state may be set here.
     */
    @Override
    public Wallpaper_CategoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still lets the layout's own size attributes be resolved against the list.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.puppy_category_adapter_item, parent, false);
        // The holder gives the imageView and favouriteImage views that onBindViewHolder uses on
        // every bind.
        return new Wallpaper_CategoryAdapterViewHolder(itemView);
    }

    /**
     * Runs for every position that becomes visible, often on a holder that last showed another
     * image. Each step therefore resets the holder fully: image request, heart icon and both click
     * listeners are set again for this position, because anything left unset would still show the
     * previous item.
     */
    @Override
    public void onBindViewHolder(Wallpaper_CategoryAdapterViewHolder holder, int position) {
        // Reads from the shuffled array, so position 5 means the sixth URL after shuffling, not
        // the sixth one declared. The same imageUrl is captured by both click lambdas below, which
        // tie each handler to the image bound at this time.
        String imageUrl = imageUrls[position];
        // Load the image using Glide with disk caching
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.error) // Set a placeholder image
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // Enable disk caching
                .error(R.drawable.error) // Set an error image
                .into(holder.imageView);

        // Stores the bound position as a boxed Integer on the heart view. It is written again on
        // every bind, so after recycling it always matches the current row.
        holder.favouriteImage.setTag(position);

        // Set favorite icon state
        if (!favrtList.isEmpty() && favrtList.contains(imageUrl)) {
            // Filled heart when the URL is already in favrtList. Both branches set the icon
            // because a recycled holder may still show the previous row's state.
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            // Empty heart for a URL not in the list, which includes every row when the list is
            // empty.
            holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
        }

        // Set click listener for favorite icon click event
        holder.favouriteImage.setOnClickListener(v -> {
            // The list decides the toggle direction, not the icon: if the URL is present the tap
            // removes it, otherwise it adds it. For example, with favrtList holding only this URL,
            // a tap removes it, leaves the list empty and shows the empty heart; a second tap adds
            // it back.
            if (favrtList.size() > 0 && favrtList.contains(imageUrl)) {
                // remove(Object) drops only the first equal entry; the add branch below only runs
                // when the URL is absent, so taps here never create a second copy.
                favrtList.remove(imageUrl);
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite);
                // favouriteClick is called in both directions: with false after a removal and with
                // true after an addition. In both cases favrtList has already been changed when it
                // runs.
                designClickListener.favouriteClick(imageUrl,false);
            } else {
                // Appends to the end of the caller's list, so favourites are kept in the order
                // they were tapped.
                favrtList.add(imageUrl);
                // The icon is changed here directly instead of through a notifyItemChanged call,
                // so only this holder's view changes and the image is not loaded again.
                holder.favouriteImage.setImageResource(R.drawable.ic_favorite_red);
                // Reports the addition after the list already holds the URL.
                designClickListener.favouriteClick(imageUrl,true);
            }
        });

        // Set tag for preview click event
        holder.itemView.setTag(position);
        // Set again on every bind so a recycled row opens its current image and not the one it
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            // Reads the position stored by setTag just above and unboxes it from Integer to int.
            // Because the tag is written on every bind, it equals the position this row was last
            // bound at, not a live adapter position, so it can go stale if items shift without a
            // rebind.
            int pos = (int)v.getTag();
            // A new explicit Intent per tap to start Wallpaper_ShareFavouriteMehndiActivity,
            // replacing any earlier value of the intent field.
            intent = new Intent(context,Wallpaper_ShareFavouriteMehndiActivity.class);
            // Sends only the one URL captured at bind time under the key "shareArr", not the whole
            // array.
            intent.putExtra("shareArr", imageUrl);
            // The index sent is in the shuffled order of this adapter instance. For example,
            // tapping the fourth visible row sends 3 together with imageUrls[3] of the shuffled
            // array. A screen that looks this index up in another copy of the list will find
            // another image.
            intent.putExtra("position", pos);
            // Started from the adapter's stored context, not from the clicked view's context.
            context.startActivity(intent);
        });
    }

    /**
     * RecyclerView uses this to bound the positions passed to onBindViewHolder, so each position
     * is a valid index into imageUrls.
     */
    @Override
    public int getItemCount() {
        // Always the length of the built-in list, 528, however many favourites there are, because
        // the array is only reordered in the constructor and never resized.
        return imageUrls.length;
    }

}
