/*
 * Holds one course listing, with English and Urdu text pairs, two student figures kept as Strings,
 * and two link fields. All values are set by the constructor and exposed only through getters.
 */
package com.syvovio.khulasa_tun_nahv.free_course;

public class Courses {

    /**
     * Name, duration and class time are each kept in two language variants that the class does not
     * cross-check. newStudent and joinedStudent are text and must be parsed before any arithmetic.
     */
    private String courseId;
    private String courseNameEng;
    private String courseNameUrdu;
    private String courseDurationEng;
    private String courseDurationUrdu;
    private String classTimeEng;
    private String classTimeUrdu;
    private String newStudent;
    private String joinedStudent;
    private String catalogLink;
    private String imageLink;

    /**
     * Leaves all eleven fields null.
     */
    public Courses() {
    }

    /**
     * Eleven positional Strings; catalogLink and imageLink come last, after the two student
     * figures, and are stored without any URL checking.
     */
    public Courses(String courseId, String courseNameEng,String courseNameUrdu, String courseDurationEng,
            String courseDurationUrdu, String classTimeEng, String classTimeUrdu,
                   String newStudent, String joinedStudent,String catalogLink, String imageLink) {
        this.courseId = courseId;
        this.courseNameEng = courseNameEng;
        this.courseNameUrdu = courseNameUrdu;
        this.courseDurationEng = courseDurationEng;
        this.courseDurationUrdu = courseDurationUrdu;
        this.classTimeEng = classTimeEng;
        this.classTimeUrdu = classTimeUrdu;
        this.newStudent = newStudent;
        this.joinedStudent = joinedStudent;
        this.catalogLink = catalogLink;
        this.imageLink = imageLink;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseNameEng() {
        return courseNameEng;
    }

    public String getCourseNameUrdu() {
        return courseNameUrdu;
    }

    public String getCourseDurationEng() {
        return courseDurationEng;
    }

    public String getCourseDurationUrdu() {
        return courseDurationUrdu;
    }

    public String getClassTimeEng() {
        return classTimeEng;
    }

    public String getClassTimeUrdu() {
        return classTimeUrdu;
    }

    public String getNewStudent() {
        return newStudent;
    }

    public String getJoinedStudent() {
        return joinedStudent;
    }

    /**
     * Returns the link text as stored, or null when the empty constructor was used.
     */
    public String getCatalogLink() {
        return catalogLink;
    }
    public String getImageLink() {
        return imageLink;
    }
}
