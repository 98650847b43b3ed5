/*
 * Row model for one free course offer, with six String fields set by the constructor and read by
 * getters. Free_Course_Offer passes this class to its Firebase query and reads all six getters in
 * each row bind.
 */
package com.syvovio.khulasa_tun_nahv.free_course;

public class FreeCourse {

    private String courseId;
    private String lastDateJoin;
    private String courseName;
    private String courseDuration;
    private String courseTime;
    private String courseFor;

    /**
     * Firebase's class mapping needs this no-argument constructor to create instances when the
     * query is built with FreeCourse.class.
     */
    public FreeCourse() {
    }

    public FreeCourse(String courseId, String lastDateJoin, String courseName,
                      String courseDuration, String courseTime, String courseFor) {

        this.courseId = courseId;
        this.lastDateJoin = lastDateJoin;
        this.courseName = courseName;
        this.courseDuration = courseDuration;
        this.courseTime = courseTime;
        this.courseFor = courseFor;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLastDateJoin() {
        return lastDateJoin;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public String getCourseTime() {
        return courseTime;
    }
    public String getCourseFor() {
        return courseFor;
    }

}
