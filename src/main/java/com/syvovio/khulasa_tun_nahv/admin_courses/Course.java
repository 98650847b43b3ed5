/*
 * Holds one course's details, with most text fields kept as separate English and Urdu values, plus
 * two student figures stored as Strings. The fields are set once by the constructor and only read
 * afterwards through getters.
 */
package com.syvovio.khulasa_tun_nahv.admin_courses;

public class Course {

    /**
     * Each Eng/Urdu pair holds the same attribute in two languages, and the class does not keep
     * the two in step. newStudent and joinedStudent are Strings, so any counting must parse them
     * first.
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

    /**
     * All fields stay null after this constructor.
     */
    public Course() {
    }

    /**
     * Nine positional String parameters, so their order must match the field pairs exactly.
     */
    public Course(String courseId, String courseNameEng,String courseNameUrdu, String courseDurationEng,
                String courseDurationUrdu, String classTimeEng, String classTimeUrdu,
                  String newStudent, String joinedStudent) {
        this.courseId = courseId;
        this.courseNameEng = courseNameEng;
        this.courseNameUrdu = courseNameUrdu;
        this.courseDurationEng = courseDurationEng;
        this.courseDurationUrdu = courseDurationUrdu;
        this.classTimeEng = classTimeEng;
        this.classTimeUrdu = classTimeUrdu;
        this.newStudent = newStudent;
        this.joinedStudent = joinedStudent;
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


}
